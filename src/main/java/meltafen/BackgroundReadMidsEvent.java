/*
 * Background read event adding an int array, returned by getMids.
 */
package meltafen;

import com.norvezo.reader.tortetix.events.BackgroundReadEventType;

public interface BackgroundReadMidsEvent extends BackgroundReadEvent {
    int[] getMids();

    @Override
    BackgroundReadEventType getType();
}
