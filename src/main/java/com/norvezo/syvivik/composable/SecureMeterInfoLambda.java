/*
 * Draws SecureMeterInfo again on the captured host with the stored SyviVikState and controller and
 * the Composer handed to invoke. The changed mask is prepared with updateChangedFlags.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;

import functions.SuspendFunction2;
import kotlin.Unit;

public final class SecureMeterInfoLambda implements SuspendFunction2 {
    public final int $changed;
    public final int dialogKind;
    public final SecureMeterInfoComposables host;
    public final SyviVikState meterState;
    public final MeterReadingController viewModel;

    public SecureMeterInfoLambda(SecureMeterInfoComposables host, SyviVikState meterState, MeterReadingController viewModel, int changed, int dialogKind) {
        this.dialogKind = dialogKind;
        this.host = host;
        this.meterState = meterState;
        this.viewModel = viewModel;
        this.$changed = changed;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Both cases make the same SecureMeterInfo call with the same arguments, so the result
        // does not depend on dialogKind.
        switch (this.dialogKind) {
            case 0:
                // Bit 0 of $changed is set before updateChangedFlags, and the Integer argument is
                // unboxed but not used.
                this.host.SecureMeterInfo(this.meterState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                this.host.SecureMeterInfo(this.meterState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
