/*
 * Pairs each result status with its one-byte code, zero meaning success.
 */
package com.zallalio.temetrablekit.data

enum class ErrorCode(val code: Byte) {
    RESULT_OK           (0x00),
    RESULT_UNKNOWN      (0x01),
    RESULT_INVALID_PARAMS(0x02),
    RESULT_MSG_CORRUPTED(0x03)
}
