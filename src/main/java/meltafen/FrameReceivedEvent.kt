/*
 * Carries only a mid, and its type getter always returns FrameReceived.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class FrameReceivedEvent(override val mid: Int) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.FrameReceived
}
