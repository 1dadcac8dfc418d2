/*
 * Composable content that forwards one stored id, content state, view model and change flags to
 * one of four effect composables, picked by the kind given as the constructor's last argument.
 * Kind 0 selects cancelling a hardware operation, 1 delete read confirmation, 2 max attempts skip,
 * and any other value the unsaved work warning. All four calls pass their arguments in the same
 * order.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyviVikEffectsContent implements Function2 {
    public final int classId;
    public final int changed;
    public final int meterId;
    public final SyviVikContent hardwareState;
    public final SyviVikViewModelContract viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Any kind above 2 or below 0 lands on the unsaved work warning. Each branch sets the
        // lowest flag bit and passes the flags through updateChangedFlags before the call.
        switch (this.classId) {
            case 0:
                CancelHardwareOperationEffectsKt.CancelHardwareOperationEffects(this.meterId, this.hardwareState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                DeleteReadConfirmationEffectsKt.DeleteReadConfirmationEffects(this.meterId, this.hardwareState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                MaxAttemptsSkipEffectsKt.MaxAttemptsSkipEffects(this.meterId, this.hardwareState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                UnsavedWorkWarningEffectsKt.UnsavedWorkWarningEffects(this.meterId, this.hardwareState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The fourth argument is the flags reused at every invocation and the fifth is the kind, so
     * swapping the two ints would pick a different effect.
     */
    public SyviVikEffectsContent(int i, SyviVikContent syviVikContent, SyviVikViewModelContract syviVikViewModelContract, int i2, int i3) {
        this.classId = i3;
        this.meterId = i;
        this.hardwareState = syviVikContent;
        this.viewModel = syviVikViewModelContract;
        this.changed = i2;
    }
}
