/*
 * Signals a rejected packet, with an optional code naming the failed check.
 */
package com.zallalio.temetrablekit.main

internal open class InvalidPacketException(
    override val message: String,
    val errorCode: ErrorCode? = null
) : Exception(message) {

    enum class ErrorCode {
        INCORRECT_DATA_LENGTH,
        INCORRECT_CHECK_SUM,
        NO_RESPONSE_MANDATORY_FIELDS
    }
}
