/*
 * Adapts four effect composables to the two-argument Composer call shape, so one class can re-run
 * whichever effect a given instance was built for. The constructor captures the effect's arguments
 * and its changed flags, and invoke picks the effect from mode and forwards the captured arguments
 * with the current Composer.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Lambda wrapper for the cancel, delete, max-attempts and unsaved-work effects
public final class CancelDeleteEffectsLambda implements Function2 {
    /**
     * Chooses the effect: 0 cancel-hardware, 1 delete-confirmation, 2 max-attempts skip, and any
     * other value the unsaved-work warning.
     */
    public final int mode;
    public final SyviVikState state;
    public final MeterReadingController viewModel;
    public final int index;
    /**
     * Changed flags captured from the original call; the Integer argument passed to invoke is
     * ignored in favour of these.
     */
    public final int flags;

    public CancelDeleteEffectsLambda(int index, SyviVikState state, MeterReadingController viewModel, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.viewModel = viewModel;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();

        // Sets bit 0 of the captured flags before handing them to updateChangedFlags, so a
        // captured value of 6 is forwarded from 7.
        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (mode) {
            case 0:
                CancelHardwareOperationEffectsKt.CancelHardwareOperationEffects(this.index, this.state, this.viewModel, composer2, changedInt);
                break;
            case 1:
                DeleteReadConfirmationEffectsKt.DeleteReadConfirmationEffects(this.index, this.state, this.viewModel, composer2, changedInt);
                break;
            case 2:
                MaxAttemptsSkipEffectsKt.MaxAttemptsSkipEffects(this.index, this.state, this.viewModel, composer2, changedInt);
                break;
            default:
                UnsavedWorkWarningEffectsKt.UnsavedWorkWarningEffects(this.index, this.state, this.viewModel, composer2, changedInt);
                break;
        }
        return Unit.INSTANCE;
    }
}
