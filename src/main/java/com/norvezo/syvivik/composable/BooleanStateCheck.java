/*
 * Reads a Boolean from a Compose State, optionally inverts it, and always gates the result with an
 * enabled flag fixed at construction.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class BooleanStateCheck implements Function0 {
    public final int mode;
    public final boolean enabled;
    public final State state;

    public BooleanStateCheck(State state, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes the value through and any other mode inverts it. With enabled false the
        // result is false and the State is never read, because && short-circuits. For example,
        // mode 1 with a false value gives true only when enabled is true.
        switch (mode) {
            case 0:
                return enabled && (Boolean) state.getValue();
            default:
                return enabled && !(Boolean) state.getValue();
        }
    }
}
