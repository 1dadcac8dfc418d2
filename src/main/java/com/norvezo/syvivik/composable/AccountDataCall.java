/*
 * Lets Compose restart PrivateAccountData on the captured owner with the captured content, by
 * invoking this two-argument function with a composer. The constructor stores everything the call
 * needs, and invoke supplies only the composer.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.syvivik.state.SyviVikContent;
import kotlin.jvm.functions.Function2;

public final class AccountDataCall implements Function2 {
    public final int kind;
    public final PrivateAccountSection owner;
    public final SyviVikContent data;
    public final int changedFlags;

    public AccountDataCall(PrivateAccountSection owner, SyviVikContent data, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0: {
                // Setting the lowest bit before updateChangedFlags marks the restarted call as
                // forced, so it runs its body rather than skipping on the earlier flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.PrivateAccountData(data, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.PrivateAccountData(data, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
