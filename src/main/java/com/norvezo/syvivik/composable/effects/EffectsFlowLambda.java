/*
 * Re-invokes one of two effect composables with a form key and a shared flow:
 * FormStatusUpdateEffects for mode 0 and ToastEffects for any other mode. The Integer argument of
 * invoke is ignored. The captured changed flags, with bit 0 set, go through updateChangedFlags
 * instead.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

public final class EffectsFlowLambda
implements Function2<Composer, Integer, Unit> {

    public final int mode;
    public final int formKey;
    /**
     * The SharedFlow is raw, so its element type is not checked here, and both target composables
     * receive the same untyped flow.
     */
    public final SharedFlow flow;
    public final int changedFlags;

    public EffectsFlowLambda(
        int formKey,
        SharedFlow flow,
        int changedFlags,
        int mode
    ) {
        this.mode = mode;
        this.formKey = formKey;
        this.flow = flow;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (mode) {
            case 0: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FormStatusUpdateEffectsKt.FormStatusUpdateEffects(
                    formKey,
                    flow,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ToastEffectsKt.ToastEffects(
                    formKey,
                    flow,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
