/*
 * Re-invokes one of four effect composables with the same form key, form state and controller,
 * chosen by mode. Mode 0 calls CancelHardwareOperationEffects, 1 calls
 * DeleteReadConfirmationEffects, 2 calls MaxAttemptsSkipEffects, and any other value calls
 * UnsavedWorkWarningEffects. Each branch ignores the Integer argument and passes the captured
 * changed flags, with bit 0 set, through updateChangedFlags before the call. A new target needs a
 * new case before default, since default catches every unlisted mode.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.viewmodel.SyviVikController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HardwareEffectsLambda
implements Function2<Composer, Integer, Unit> {

    /**
     * Mode values of 3 and above, and negative values, all reach UnsavedWorkWarningEffects.
     */
    public final int mode;
    public final int formKey;
    public final SyviVikState formState;
    public final SyviVikController viewModel;
    /**
     * Captured at construction and reused unchanged on each invoke.
     */
    public final int changedFlags;

    public HardwareEffectsLambda(
        int formKey,
        SyviVikState formState,
        SyviVikController viewModel,
        int changedFlags,
        int mode
    ) {
        this.mode = mode;
        this.formKey = formKey;
        this.formState = formState;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (mode) {
            case 0: {
                // Bit 0 is ORed in on every call, so the result is the same whether or not that
                // bit was already set.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CancelHardwareOperationEffectsKt.CancelHardwareOperationEffects(
                    formKey,
                    formState,
                    viewModel,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DeleteReadConfirmationEffectsKt.DeleteReadConfirmationEffects(
                    formKey,
                    formState,
                    viewModel,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MaxAttemptsSkipEffectsKt.MaxAttemptsSkipEffects(
                    formKey,
                    formState,
                    viewModel,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UnsavedWorkWarningEffectsKt.UnsavedWorkWarningEffects(
                    formKey,
                    formState,
                    viewModel,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
