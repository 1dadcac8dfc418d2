/*
 * A closed set of field-validation outcomes, where each kind of MIU input has its own result
 * carrying per-field messages.
 */
package rensanor

sealed class ValidationResult {
    /**
     * Always returns NoneValidationResult, whatever the receiver holds.
     */
    fun remove(): ValidationResult = NoneValidationResult

    abstract fun isError(): Boolean

    data class ItronYearSerialMiuValidationResult(
        val yearError: String = "",
        val serialError: String = "",
        val crcError: String = "",
    ) : ValidationResult() {
        /**
         * Any field holding non-whitespace text counts as an error.
         */
        override fun isError(): Boolean = yearError.isNotBlank() || serialError.isNotBlank() || crcError.isNotBlank()
    }

    data class NorriviaWaveflowSerialValidationResult(
        val n5Error: String = "",
        val n2Error: String = "",
        val n8Error: String = "",
    ) : ValidationResult() {
        /**
         * Same rule as above, checked over the three N-field messages.
         */
        override fun isError(): Boolean = n5Error.isNotBlank() || n2Error.isNotBlank() || n8Error.isNotBlank()
    }

    data class SingleTextMiuValidationResult(
        val error: String = "",
    ) : ValidationResult() {
        override fun isError(): Boolean = error.isNotBlank()
    }
}
