/*
 * Wraps one of three BackgroundMichaelRacReader teardown actions as a no-argument ActionCallback,
 * selected by an index fixed at construction. invoke delegates to a static helper on
 * BackgroundMichaelRacReader$startListening$1$5 and returns that helper's result unchanged.
 */
package com.norvezo.reader.tortetix.readers.michaelrac;

import functions.ActionCallback;

public final class MichaelRacActionRunner implements ActionCallback {
    public final int actionIndex;
    public final BackgroundMichaelRacReader reader;

    public MichaelRacActionRunner(BackgroundMichaelRacReader reader, int actionIndex) {
        this.actionIndex = actionIndex;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        int actionIndex = this.actionIndex;
        BackgroundMichaelRacReader reader = this.reader;
        // Index 0 calls closeConnection and 1 calls unbindService; any other value, including 2 or
        // a negative, falls through to stopReading.
        switch (actionIndex) {
            case 0:
                return BackgroundMichaelRacReader$startListening$1$5.closeConnection(reader);
            case 1:
                return BackgroundMichaelRacReader$startListening$1$5.unbindService(reader);
            default:
                return BackgroundMichaelRacReader$startListening$1$5.stopReading(reader);
        }
    }
}
