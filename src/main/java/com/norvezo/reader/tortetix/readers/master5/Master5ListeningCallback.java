/*
 * Wraps one of three static helpers on the listening path as an Action bound to a
 * BackgroundMaster5Reader, so each helper can be handed around as a no-argument callback. The kind
 * fixed at construction decides which helper invoke runs.
 */
package com.norvezo.reader.tortetix.readers.master5;

import functions.Action;

public final class Master5ListeningCallback implements Action {
    public final int kind;
    public final BackgroundMaster5Reader reader;

    /**
     * Arguments come reader first, kind second, the reverse of the field order.
     */
    public Master5ListeningCallback(BackgroundMaster5Reader backgroundMaster5Reader, int i) {
        this.kind = i;
        this.reader = backgroundMaster5Reader;
    }

    // Dispatches to the listening callback selected by kind.
    @Override
    public final Object invoke() {
        int i = this.kind;
        BackgroundMaster5Reader backgroundMaster5Reader = this.reader;
        // Kinds 0 and 1 pick the first two helpers; any other value, not only 2, falls through to
        // unbindMaster5Reader.
        switch (i) {
            case 0:
                return BackgroundMaster5Reader$startListening$1$3.closeBluetoothConnection(backgroundMaster5Reader);
            case 1:
                return BackgroundMaster5Reader$startListening$1$3.stopMaster5Reading(backgroundMaster5Reader);
            default:
                return BackgroundMaster5Reader$startListening$1$3.unbindMaster5Reader(backgroundMaster5Reader);
        }
    }
}
