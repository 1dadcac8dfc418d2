/*
 * Restart function for PrivateAccountData. When invoked with a composer, it calls
 * owner.PrivateAccountData again with the captured state and flags. Both caseIndex branches do the
 * same thing.
 */
package com.norvezo.syvivik.composable;

public final class PrivateAccountDataLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final PrivateAccountDataComposables owner;
    public final com.norvezo.syvivik.state.SyviVikState dataState;
    public final int changedFlags;

    public PrivateAccountDataLambda(PrivateAccountDataComposables privateAccountDataComposables, com.norvezo.syvivik.state.SyviVikState syviVikState, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = privateAccountDataComposables;
        this.dataState = syviVikState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                // OR-ing in 1 sets bit 0 before updateChangedFlags, which marks the re-run as
                // forced. For example, changedFlags 0 becomes updateChangedFlags(1).
                this.owner.PrivateAccountData(this.dataState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                this.owner.PrivateAccountData(this.dataState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
