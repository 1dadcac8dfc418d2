/*
 * One-argument callback bound to a TorteTixWorkerScope, with its behavior selected by caseIndex.
 * Case 0 treats the argument as an Integer and calls canAttemptReadById. Every other index casts
 * it to RouteItem and calls canAttemptReadMeter, and both helpers are static on
 * BackgroundMichaelRacReader$startListening$1.
 */
package com.norvezo.reader.tortetix.readers.michaelrac;

import app.db.RouteItem;

import com.norvezo.reader.tortetix.runtime.TorteTixWorkerScope;

import functions.SemanticsBlock;

public final class MichaelRacIndexedCallback implements SemanticsBlock {
    public final int caseIndex;
    public final TorteTixWorkerScope scope;

    public MichaelRacIndexedCallback(TorteTixWorkerScope scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (caseIndex) {
            case 0:
                {
                    // Unboxing throws NullPointerException for a null argument and
                    // ClassCastException for a non-Integer one.
                    int intValue = (Integer) p0;
                    return BackgroundMichaelRacReader$startListening$1.canAttemptReadById(scope, intValue);
                }
            default:
                return BackgroundMichaelRacReader$startListening$1.canAttemptReadMeter(scope, (RouteItem) p0);
        }
    }
}
