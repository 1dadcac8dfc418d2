/*
 * Re-invokes one of two SecureInfoHost dialog functions using the view model, password state and
 * flags captured at construction. Variant 0 selects showSecureInfoDialog, and every other value
 * selects showEnterPasswordDialog.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.PasswordState;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the secure info dialog (variant 0) or the enter-password dialog with updated changed flags. */
public final class DialogContentRunner implements Function2 {

    public final int variant;
    public final SecureInfoHost host;
    public final int flags;
    public final SyviVikViewModelContract viewModel;
    public final PasswordState state;

    /**
     * The argument order differs from the field roles: i is stored as flags and i2 as variant. For
     * example, a call of (host, vm, state, 6, 0) yields the secure info dialog with flags 6.
     */
    public DialogContentRunner(SecureInfoHost secureInfoHost, SyviVikViewModelContract syviVikViewModelContract, PasswordState passwordState, int i, int i2) {
        this.variant = i2;
        this.host = secureInfoHost;
        this.viewModel = syviVikViewModelContract;
        this.state = passwordState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer rather than Number, so a boxed value of another numeric type
        // throws ClassCastException here.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming i is ignored, and the host receives the stored flags with bit 1 set, passed
     * through updateChangedFlags. For example, stored flags of 6 become 7 before that call.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                this.host.showSecureInfoDialog(this.viewModel, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            default:
                this.host.showEnterPasswordDialog(this.viewModel, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
        }
    }
}
