package com.norvezo.syvivik.viewmodel.configuration

/**
 * Outcome of an RFCT configuration tool run: Success with the tool's data, or Failure with the
 * RfctError.
 */
sealed interface RfctResult {
    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    /** The tool's text data of a Success, else null. */
    fun getOrNull(): String? = (this as? Success)?.data as? String
}
