package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

/**
 * Event about a single mid; BackgroundReadMidsEvent covers several.
 * (Kotlin form of BackgroundReadMidEvent.java.)
 */
interface BackgroundReadMidEvent : BackgroundReadEvent {
    val mid: Int

    override val type: BackgroundReadEventType
}
