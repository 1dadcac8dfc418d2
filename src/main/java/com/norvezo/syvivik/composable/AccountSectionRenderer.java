/*
 * Replays a call to AccountRenderer.PrivateAccountData as a two-argument function that takes a
 * Composer and an int. It uses the renderer, state and changed mask captured at construction. Each
 * invocation rebuilds the flags from the stored mask, so repeated calls pass the same arguments.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.syvivik.state.SyviVikState;
import kotlin.Unit;

public final class AccountSectionRenderer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final AccountRenderer renderer;
    public final SyviVikState state;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so the variant stored at construction does not change
        // the result.
        switch (variant) {
            case 0:
                {
                    // Bit 0 of the captured mask is set before updateChangedFlags. The int passed
                    // to invoke is unboxed, so it must not be null, but its value is not used.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    renderer.PrivateAccountData(state, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    renderer.PrivateAccountData(state, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public AccountSectionRenderer(AccountRenderer renderer, SyviVikState state, int changed, int variant) {
        this.variant = variant;
        this.renderer = renderer;
        this.state = state;
        this.changed = changed;
    }
}
