/*
 * Picks between two packed colour values on each invocation by reading a Boolean state, so the
 * result follows that state.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

// Supplies one of two colours depending on a boolean state.
public final class StateBasedColorProvider implements Function0<Object> {
    public final State activeState;
    public final long disabledColor;
    public final long enabledColor;

    /**
     * Takes the enabled colour before the disabled one, which is the reverse of the field order.
     */
    public StateBasedColorProvider(State activeState, long enabledColor, long disabledColor) {
        this.activeState = activeState;
        this.enabledColor = enabledColor;
        this.disabledColor = disabledColor;
    }

    @Override
    public Object invoke() {
        // Boxes the raw long as a Color for generic callers; invoke_0d7_KjU returns it unboxed.
        return androidx.compose.ui.graphics.Color.box_impl(invoke_0d7_KjU());
    }

    public final long invoke_0d7_KjU() {
        return ((Boolean) this.activeState.getValue()).booleanValue() ? this.enabledColor : this.disabledColor;
    }
}
