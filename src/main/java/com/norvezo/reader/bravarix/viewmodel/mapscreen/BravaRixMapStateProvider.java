package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the reader location or the map preferences of the map state, chosen by kind.
 */
public final class BravaRixMapStateProvider implements Function0<Object> {

    public final int kind;
    public final BravaRixMapState state;

    public BravaRixMapStateProvider(BravaRixMapState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the reader location; every other kind returns the map preferences. Each
        // call reads the flow's current value.
        switch (kind) {
            case 0: return state.readerLocationFlow.getValue();
            default: return state.mapPreferences.getValue();
        }
    }

}
