/*
 * Acts as a Function0 callback that writes false into the captured MutableState and returns Unit.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideStateAction implements Function0 {
    public final MutableState state;

    public HideStateAction(MutableState state) {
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
