/*
 * Carries only a mid, and its inferred type getter always returns PartialReadSaved.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class PartialReadSavedEvent(override val mid: Int) : BackgroundReadMidEvent {
    override val type get() = BackgroundReadEventType.PartialReadSaved
}
