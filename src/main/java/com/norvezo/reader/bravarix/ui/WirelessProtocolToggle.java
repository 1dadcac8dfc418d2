/*
 * Toggles a wireless protocol filter on FilterState using the first component of a captured Pair;
 * both ids make the same call.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Pair;
import kotlin.Unit;

public final class WirelessProtocolToggle implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final FilterState filterState;
    public final Pair protocol;

    public WirelessProtocolToggle(FilterState filterState, Pair pair, int id) {
        this.id = id;
        this.filterState = filterState;
        this.protocol = pair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Only the Pair's first component is used, cast to String, so a first value that
                // is not a String throws ClassCastException when invoked.
                this.filterState.toggleWirelessProtocolFilter((String) this.protocol.getFirst());
                return Unit.INSTANCE;
            default:
                this.filterState.toggleWirelessProtocolFilter((String) this.protocol.getFirst());
                return Unit.INSTANCE;
        }
    }
}
