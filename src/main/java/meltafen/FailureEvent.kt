/*
 * Reports a TorteTixErrorType for one mid, and its type getter always returns Failure rather than
 * TerminalFailure.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType
import com.norvezo.reader.tortetix.events.TorteTixErrorType

data class FailureEvent(override val mid: Int, val errorType: TorteTixErrorType) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType get() = BackgroundReadEventType.Failure
}
