/*
 * Validation outcomes for MIU entries. Each subclass holds one error message per checked field,
 * and isError is true when any of them is non-blank, so whitespace-only messages count as no
 * error.
 */
package app.miu

sealed class MiuValidationResult
{
    abstract val isError: Boolean

    data class SingleTextMiuValidationResult(val error: String = ""): MiuValidationResult()
    {
        override val isError get() = error.isNotBlank()
    }

    data class NorriviaWaveflowSerialValidationResult(val n5Error: String = "", val n2Error: String = "", val n8Error: String = ""): MiuValidationResult()
    {
        override val isError get() = n5Error.isNotBlank() || n2Error.isNotBlank() || n8Error.isNotBlank()
    }

    data class ItronYearSerialMiuValidationResult(val yearError: String = "", val serialError: String = "", val crcError: String = "") : MiuValidationResult()
    {
        override val isError get() = yearError.isNotBlank() || serialError.isNotBlank() || crcError.isNotBlank()
    }

    // Clears a result by returning the NoValidationResult singleton.
    fun remove(): MiuValidationResult = NoValidationResult
}
