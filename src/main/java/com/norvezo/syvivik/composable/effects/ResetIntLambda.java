/*
 * Sets a Compose MutableIntState back to 0 when invoked, and both mode branches write the same
 * value, so mode does not change the result.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetIntLambda implements Function0 {

    public final int mode;
    public final MutableIntState intState;

    public ResetIntLambda(MutableIntState intState, int mode) {
        this.mode = mode;
        this.intState = intState;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // setIntValue writes the primitive int directly, without boxing it.
                intState.setIntValue(0);
                return Unit.INSTANCE;
            }
            default: {
                intState.setIntValue(0);
                return Unit.INSTANCE;
            }
        }
    }
}
