/*
 * A no-argument callback that writes false into the captured MutableState on each invocation and
 * returns Unit, behaving the same as ClearFlagAction.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState $flagState;

    public ResetFlagAction(MutableState flagState) {
        this.$flagState = flagState;
    }

    @Override
    public Object invoke() {
        setFlagFalse();
        return Unit.INSTANCE;
    }

    /**
     * The write notifies compositions that read the state, so they observe the flag turning false.
     */
    public final void setFlagFalse() {
        Boolean f = false;
        this.$flagState.setValue(f);
    }
}
