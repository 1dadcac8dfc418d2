package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

/**
 * Carries several mids in one array rather than one event each.
 * (Kotlin form of BackgroundReadMidsEvent.java.)
 */
interface BackgroundReadMidsEvent : BackgroundReadEvent {
    val mids: IntArray

    override val type: BackgroundReadEventType
}
