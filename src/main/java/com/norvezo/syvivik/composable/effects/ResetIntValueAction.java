/*
 * A no-argument callback that sets a shared integer state to 0 every time it runs. The stored kind
 * is checked, but both branches write the same value, so the kind never changes the result.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetIntValueAction implements Function0 {
    public final int classId;
    public final MutableIntState intState;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.intState.setIntValue(0);
                return Unit.INSTANCE;
            default:
                this.intState.setIntValue(0);
                return Unit.INSTANCE;
        }
    }

    public ResetIntValueAction(MutableIntState mutableIntState, int classId) {
        this.classId = classId;
        this.intState = mutableIntState;
    }
}
