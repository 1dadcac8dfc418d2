/*
 * Picks one of two packed colors from a boolean state each time it is called: enabledColor when
 * the state holds true, disabledColor otherwise, boxed into Color only on the generic invoke path.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.B1_2;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

public final class ToggleColorProvider implements Function0 {
    public final B1_2 state;
    public final long enabledColor;
    public final long disabledColor;

    @Override
    public Object invoke() {
        return Color.box_impl(invoke_0d7_KjU());
    }

    public final long invoke_0d7_KjU() {
        return ((Boolean) state.getValue()) ? enabledColor : disabledColor;
    }

    public ToggleColorProvider(B1_2 state, long enabledColor, long disabledColor) {
        this.state = state;
        this.enabledColor = enabledColor;
        this.disabledColor = disabledColor;
    }
}
