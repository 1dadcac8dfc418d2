/*
 * When invoked as a no-argument callback, sets the captured MutableState to false, then returns
 * Unit as Function0 requires.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideFlagAction implements Function0 {
    public final MutableState state;

    public HideFlagAction(MutableState state) {
        this.state = state;
    }

    public final void hide() {
        this.state.setValue(Boolean.FALSE);
    }

    @Override
    public Object invoke() {
        hide();
        return Unit.INSTANCE;
    }
}
