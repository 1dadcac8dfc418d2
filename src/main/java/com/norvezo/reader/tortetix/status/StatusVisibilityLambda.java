/*
 * Restarts NotificationGutter with the captured flag and change flags, setting bit 0 on the flags
 * before updateChangedFlags adjusts them.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusVisibilityLambda implements Function2 {
    public final boolean $isGoodTransponder;
    public final int $$changed;

    public StatusVisibilityLambda(boolean z, int i) {
        this.$isGoodTransponder = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TorteTixStatusActivityKt.NotificationGutter(this.$isGoodTransponder, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
