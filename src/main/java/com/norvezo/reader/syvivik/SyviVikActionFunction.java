/*
 * Dispatches invoke() among four behaviours fixed at construction: two delegate to named lambda
 * holders, one returns Unit, and the default tests whether a read is not skipped.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.filters.MeterTextField;
import com.norvezo.common.model.HistoricalRead;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Holds several single-argument lambda bodies, chosen by caseIndex
public final class SyviVikActionFunction implements Function1<Object, Object> {
    public final int caseIndex;

    public SyviVikActionFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each case casts p0 to its own type, so a mismatched argument throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return GarraLinModule$notifyNfcToolConfigurationOccurred$hardwareChange$1.invoke((Integer) p0);
            case 1:
                return BravaRixModule$provideRepo$1$filterRouteItems$2.invoke((MeterTextField) p0);
            case 2:
                {
                    ((Integer) p0).intValue();
                    GarraLinModule.Companion companion = GarraLinModule.Companion;
                    return Unit.INSTANCE;
                }
            // Any caseIndex other than 0, 1 or 2 lands here.
            default:
                return !((HistoricalRead) p0).isSkip();
        }
    }
}
