/*
 * Wraps one of three static helpers on the listening path as an Action bound to a
 * BackgroundMichaelRacReader, with kind fixed at construction choosing which helper invoke runs.
 * The kind-to-helper order differs from the Master5 callback.
 */
package com.norvezo.reader.tortetix.readers.michaelrac;

import functions.Action;

public final class MichaelRacListeningCallback implements Action {
    public final int kind;
    public final BackgroundMichaelRacReader reader;

    public MichaelRacListeningCallback(BackgroundMichaelRacReader backgroundMichaelRacReader, int i) {
        this.kind = i;
        this.reader = backgroundMichaelRacReader;
    }

    // Dispatches to the listening callback selected by kind.
    @Override
    public final Object invoke() {
        int i = this.kind;
        BackgroundMichaelRacReader backgroundMichaelRacReader = this.reader;
        // 0 selects unbindWirelessService and 1 stopDispatcherReading; every other kind, including
        // negatives, reaches closeBluetoothConnection.
        switch (i) {
            case 0:
                return BackgroundMichaelRacReader$startListening$1$3.unbindWirelessService(backgroundMichaelRacReader);
            case 1:
                return BackgroundMichaelRacReader$startListening$1$3.stopDispatcherReading(backgroundMichaelRacReader);
            default:
                return BackgroundMichaelRacReader$startListening$1$3.closeBluetoothConnection(backgroundMichaelRacReader);
        }
    }
}
