/*
 * Decides through ImplementationValidator whether window area extension classes conform to a
 * required stub, with one version gate shared by all three checks: version 2 or below is rejected
 * without looking at the class, and from 3 upward the validator's answer is returned.
 */
package app.window

import androidx.window.area.reflectionguard.ExtensionWindowAreaStatusRequirements
import androidx.window.area.reflectionguard.WindowAreaComponentApi3Requirements
import androidx.window.extensions.area.ExtensionWindowAreaPresentation
import reflection.ImplementationValidator

object WindowAreaValidator {

     /**
      * Example: version 2 gives false even for a conforming class; version 3 defers to the
      * validator.
      */
     internal fun isExtensionWindowAreaStatusValid(
         extensionWindowAreaStatus: Class<*>,
         version: Int,
     ): Boolean {
        return if (version <= 2) {
            false
        } else {
            ImplementationValidator.validateImplementation(
                implClass = extensionWindowAreaStatus,
                stubClass = ExtensionWindowAreaStatusRequirements::class.java,
            )
        }
    }

     /**
      * Here the stub is the extension's own presentation interface, not a reflectionguard
      * requirements class.
      */
     internal fun isExtensionWindowAreaPresentationValid(
         extensionWindowAreaPresentation: Class<*>,
         version: Int,
     ): Boolean {
        return if (version <= 2) {
            false
        } else {
            ImplementationValidator.validateImplementation(
                implClass = extensionWindowAreaPresentation,
                stubClass = ExtensionWindowAreaPresentation::class.java,
            )
        }
    }

     internal fun isWindowAreaComponentValid(
         windowAreaComponent: Class<*>,
         version: Int,
     ): Boolean {
        return if (version <= 2) {
            false
        } else {
            ImplementationValidator.validateImplementation(
                implClass = windowAreaComponent,
                stubClass = WindowAreaComponentApi3Requirements::class.java,
            )
        }
    }
}
