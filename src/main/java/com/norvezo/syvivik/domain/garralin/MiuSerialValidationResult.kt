/*
 * Models the result of validating a MIU serial as a closed set of variants. Each variant stores
 * one error message per checked field, and an empty or blank message means that field passed.
 * isError reports a failure as soon as any message holds text, while None never reports one.
 */
package com.norvezo.syvivik.domain.garralin

sealed class MiuSerialValidationResult {
    data object None : MiuSerialValidationResult() {
        override fun isError(): Boolean = false
    }

    /**
     * Because the message defaults to empty, a result built without arguments counts as passing.
     */
    data class SingleTextMiuValidationResult(val error: String = "") : MiuSerialValidationResult() {
        override fun isError(): Boolean = error.isNotBlank()
    }

    data class ItronYearSerialMiuValidationResult(
        val yearError: String = "",
        val serialError: String = "",
        val crcError: String = ""
    ) : MiuSerialValidationResult() {
        override fun isError(): Boolean =
            yearError.isNotBlank() || serialError.isNotBlank() || crcError.isNotBlank()
    }

    data class NorriviaWaveflowSerialValidationResult(
        val n5Error: String = "",
        val n2Error: String = "",
        val n8Error: String = ""
    ) : MiuSerialValidationResult() {
        override fun isError(): Boolean =
            n5Error.isNotBlank() || n2Error.isNotBlank() || n8Error.isNotBlank()
    }

    /**
     * The receiver is ignored and None is always returned, so callers clear any variant by storing
     * this value.
     */
    fun remove(): MiuSerialValidationResult = None

    abstract fun isError(): Boolean
}
