/*
 * Wraps one of three BackgroundMaster5Reader teardown actions as a no-argument ActionCallback,
 * selected by an index fixed at construction. invoke delegates to a static helper on
 * BackgroundMaster5Reader$startListening$1$4 and returns that helper's result unchanged.
 */
package com.norvezo.reader.tortetix.readers.master5;

import functions.ActionCallback;

public final class Master5ActionRunner implements ActionCallback {
    public final int actionIndex;
    public final BackgroundMaster5Reader reader;

    public Master5ActionRunner(BackgroundMaster5Reader reader, int actionIndex) {
        this.actionIndex = actionIndex;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        int actionIndex = this.actionIndex;
        BackgroundMaster5Reader reader = this.reader;
        // Index 0 calls closeBluetoothAction and 1 calls unbindServiceAction; any other value,
        // including 2 or a negative, falls through to stopReadingAction.
        switch (actionIndex) {
            case 0:
                return BackgroundMaster5Reader$startListening$1$4.closeBluetoothAction(reader);
            case 1:
                return BackgroundMaster5Reader$startListening$1$4.unbindServiceAction(reader);
            default:
                return BackgroundMaster5Reader$startListening$1$4.stopReadingAction(reader);
        }
    }
}
