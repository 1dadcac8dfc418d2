/*
 * Records a terminal failure for one mid: serial, error type and time in milliseconds.
 */
package com.norvezo.domain.system

data class TorteTixTerminalFailure(
    val mid: Int,
    val meterSerial: String,
    val errorType: TorteTixErrorType,
    val occurredAtMillis: Long,
)
