package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

/**
 * Common supertype for background-read events; type tells receivers which kind arrived.
 * (Kotlin form of BackgroundReadEvent.java, so the Kotlin events can override type as a property.)
 * It is also the event of the runtime's channel (app.reading.event.BackgroundReadEvent): both names
 * stand for the one supertype of the events background reading passes on.
 */
interface BackgroundReadEvent : app.reading.event.BackgroundReadEvent {
    val type: BackgroundReadEventType
}
