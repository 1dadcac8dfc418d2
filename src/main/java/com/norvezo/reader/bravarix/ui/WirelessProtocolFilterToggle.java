/*
 * Toggles a wireless protocol filter in the FilterState using the first element of the captured
 * Pair. Variant 0 and every other variant make the same call.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Pair;
import kotlin.Unit;

public final class WirelessProtocolFilterToggle implements functions.ActionCallback {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final FilterState filterState;
    public final Pair protocolPair;

    public WirelessProtocolFilterToggle(FilterState filterState, Pair pair, int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.protocolPair = pair;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The first element is cast to String, so a Pair whose first element is another
                // type throws ClassCastException. The second element is never read.
                this.filterState.toggleWirelessProtocolFilter((String) this.protocolPair.getFirst());
                return Unit.INSTANCE;
            default:
                this.filterState.toggleWirelessProtocolFilter((String) this.protocolPair.getFirst());
                return Unit.INSTANCE;
        }
    }
}
