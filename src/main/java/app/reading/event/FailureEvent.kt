/*
 * Immutable BackgroundReadEvent pairing mid with a TorteTixErrorType; equality compares both
 * fields.
 */
package app.reading.event

import com.norvezo.domain.system.TorteTixErrorType

data class FailureEvent(
    val mid: Int,
    val errorType: TorteTixErrorType,
) : BackgroundReadEvent
