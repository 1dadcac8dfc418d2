/*
 * Carries only a mid, and its type getter always returns MeterActivated.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class MeterActivatedEvent(override val mid: Int) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.MeterActivated
}
