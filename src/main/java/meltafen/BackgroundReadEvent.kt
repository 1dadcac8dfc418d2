package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

/**
 * Common supertype for background-read events; type tells receivers which kind arrived.
 * (Kotlin form of BackgroundReadEvent.java, so the Kotlin events can override type as a property.)
 */
interface BackgroundReadEvent {
    val type: BackgroundReadEventType
}
