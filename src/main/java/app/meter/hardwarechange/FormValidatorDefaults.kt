/*
 * Forwards FormValidator creation to a SyviVikRepository.
 */
package app.meter.hardwarechange

import syvivik.FormValidator
import app.syvivik.model.SyviVikParameters

abstract class FormValidatorDefaults {
    companion object {
        /**
         * JvmStatic exposes this to Java as a static method; an omitted validator reaches the
         * repository as null.
         */
        @JvmStatic
        suspend fun supplyFormValidator(
            repository: SyviVikRepository,
            parameters: SyviVikParameters,
            validator: FormValidator? = null
        ): FormValidator {
            return repository.supplyFormValidator(parameters, validator)
        }
    }
}
