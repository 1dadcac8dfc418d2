/*
 * Resets a MutableIntState to 0 when invoked.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda wrapper for int state reset
public final class ResetIntStateAction implements Function0 {
    public final int mode;
    public final MutableIntState intState;

    public ResetIntStateAction(MutableIntState intState, int mode) {
        this.mode = mode;
        this.intState = intState;
    }

    @Override
    public Object invoke() {
        // Both branches set 0, so mode does not change the outcome.
        switch (this.mode) {
            case 0:
                this.intState.setIntValue(0);
                return Unit.INSTANCE;
            default:
                this.intState.setIntValue(0);
                return Unit.INSTANCE;
        }
    }
}
