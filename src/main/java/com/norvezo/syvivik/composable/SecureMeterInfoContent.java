/*
 * Re-invokes SecureInfoHost.SecureMeterInfo with the content, view model and flags captured at
 * construction. The flags passed in at call time are ignored. Both switch branches make the
 * identical call, so the variant value does not change what happens.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecureMeterInfoContent implements Function2 {

    public final int variant;
    public final SyviVikViewModelContract viewModel;
    public final int flags;
    public final SecureInfoHost host;
    public final SyviVikContent state;

    /**
     * The trailing int arguments are assigned by role: i becomes flags and i2 becomes variant.
     */
    public SecureMeterInfoContent(SecureInfoHost secureInfoHost, SyviVikContent syviVikContent, SyviVikViewModelContract syviVikViewModelContract, int i, int i2) {
        this.variant = i2;
        this.host = secureInfoHost;
        this.state = syviVikContent;
        this.viewModel = syviVikViewModelContract;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed value must be a boxed Integer, because the cast to Integer throws for any
        // other type.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // The stored flags are ORed with 1 before updateChangedFlags. For example, flags
                // of 0 reach the host as 1 after that transformation.
                this.host.SecureMeterInfo(this.state, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            default:
                this.host.SecureMeterInfo(this.state, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
        }
    }
}
