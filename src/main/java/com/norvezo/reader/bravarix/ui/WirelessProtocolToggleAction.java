/*
 * Toggles the wireless protocol filter in a FilterState using the first element of a captured
 * Pair.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Pair;
import kotlin.Unit;

public final class WirelessProtocolToggleAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final FilterState filterState;
    public final Pair wirelessProtocol;

    public WirelessProtocolToggleAction(FilterState filterState, Pair wirelessProtocol, int actionId) {
        this.actionId = actionId;
        this.filterState = filterState;
        this.wirelessProtocol = wirelessProtocol;
    }

    @Override
    public final Object invoke() {
        // The first element is cast to String, so a non-String value throws ClassCastException
        // while null passes through to toggleWirelessProtocolFilter; the second element is never
        // read. Both branches make the same call whatever actionId is.
        switch (actionId) {
            case 0: {
                String first = (String) wirelessProtocol.getFirst();
                filterState.toggleWirelessProtocolFilter(first);
                return Unit.INSTANCE;
            }
            default: {
                String first = (String) wirelessProtocol.getFirst();
                filterState.toggleWirelessProtocolFilter(first);
                return Unit.INSTANCE;
            }
        }
    }
}
