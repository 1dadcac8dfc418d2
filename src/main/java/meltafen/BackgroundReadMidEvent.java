/*
 * Background read event adding one int, returned by getMid.
 */
package meltafen;

import com.norvezo.reader.tortetix.events.BackgroundReadEventType;

public interface BackgroundReadMidEvent extends BackgroundReadEvent {
    int getMid();

    @Override
    BackgroundReadEventType getType();
}
