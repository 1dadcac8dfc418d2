/*
 * Event that exposes only its BackgroundReadEventType; subtypes add payloads.
 */
package meltafen;

import com.norvezo.reader.tortetix.events.BackgroundReadEventType;

public interface BackgroundReadEvent {
    BackgroundReadEventType getType();
}
