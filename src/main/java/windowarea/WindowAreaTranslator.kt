/*
 * Sends an operation code to one of two translators, chosen by the vendor API level.
 */
package windowarea

import androidx.window.area.j_2
import windowcore.SdkVersionProvider

internal object WindowAreaTranslator {
    internal fun translate(
        operation: Int,
        useFallback: Boolean = false,
        apiLevel: Int = SdkVersionProvider.safeVendorApiLevel
    ): j_2 {
        // Levels 3 and below use LegacyAreaTranslator with useFallback; level 4 goes to
        // CurrentAreaTranslator, which ignores useFallback.
        return if (apiLevel <= 3) {
            LegacyAreaTranslator.translate(operation, useFallback)
        } else {
            CurrentAreaTranslator.translate(operation)
        }
    }
}
