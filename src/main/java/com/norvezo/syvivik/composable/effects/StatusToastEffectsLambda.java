/*
 * Adapts two SharedFlow-driven effect composables to the two-argument Composer call shape. Mode 0
 * re-runs FormStatusUpdateEffects, and any other mode re-runs ToastEffects. Both receive the
 * captured index and flow, plus the captured flags with bit 0 set after updateChangedFlags.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

// Lambda wrapper for FormStatusUpdateEffects (mode 0) and ToastEffects
public final class StatusToastEffectsLambda implements Function2 {
    public final int mode;
    public final SharedFlow flow;
    public final int index;
    public final int flags;

    public StatusToastEffectsLambda(int index, SharedFlow flow, int flags, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (mode) {
            case 0:
                FormStatusUpdateEffectsKt.FormStatusUpdateEffects(this.index, this.flow, composer, changedInt);
                break;
            default:
                ToastEffectsKt.ToastEffects(this.index, this.flow, composer, changedInt);
                break;
        }
        return Unit.INSTANCE;
    }
}
