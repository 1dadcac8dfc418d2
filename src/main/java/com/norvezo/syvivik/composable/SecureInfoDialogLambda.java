/*
 * Keeps the arguments of a password-related dialog call so it can be drawn again with a Composer.
 * dialogKind 0 calls showSecureInfoDialog, and any other value calls showEnterPasswordDialog. Both
 * calls receive the same view model and PasswordDialogState.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.syvivik.state.PasswordDialogState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;

import functions.SuspendFunction2;
import kotlin.Unit;

public final class SecureInfoDialogLambda implements SuspendFunction2 {
    public final int $changed;
    public final int dialogKind;
    public final SecureMeterInfoComposables host;
    public final PasswordDialogState meterState;
    public final MeterReadingController viewModel;

    public SecureInfoDialogLambda(SecureMeterInfoComposables host, MeterReadingController viewModel, PasswordDialogState meterState, int changed, int dialogKind) {
        this.dialogKind = dialogKind;
        this.host = host;
        this.viewModel = viewModel;
        this.meterState = meterState;
        this.$changed = changed;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the switch, so a wrongly typed argument fails whatever
        // dialogKind is; the Integer is unboxed but ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.dialogKind) {
            case 0:
                // Bit 0 of $changed is set before updateChangedFlags, matching the default branch.
                this.host.showSecureInfoDialog(this.viewModel, this.meterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                this.host.showEnterPasswordDialog(this.viewModel, this.meterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
