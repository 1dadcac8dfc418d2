/*
 * Carries only a mid, and its type getter always returns MeterProgressCleared.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class MeterProgressClearedEvent(override val mid: Int) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.MeterProgressCleared
}
