/*
 * A no-argument callback that writes false into the captured MutableState each time it is invoked,
 * and returns Unit.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState $flagState;

    public ClearFlagAction(MutableState flagState) {
        this.$flagState = flagState;
    }

    @Override
    public Object invoke() {
        setFlagFalse();
        return Unit.INSTANCE;
    }

    /**
     * Writing a new value notifies any composition that read this state, so the UI can react to
     * the flag going false.
     */
    public final void setFlagFalse() {
        Boolean f = false;
        this.$flagState.setValue(f);
    }
}
