/*
 * Has the same fields as FailureEvent, a mid and a TorteTixErrorType, but its type getter always
 * returns TerminalFailure.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType
import com.norvezo.reader.tortetix.events.TorteTixErrorType

data class TerminalFailureEvent(override val mid: Int, val errorType: TorteTixErrorType) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType get() = BackgroundReadEventType.TerminalFailure
}
