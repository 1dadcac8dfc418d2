/*
 * Restart callback that re-invokes MeterOptions with the select callback, the enabled and visible
 * flags, and the action captured when it was built. The saved changed flags are passed along too.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeterOptionsLambda implements Function2 {
    public final Function1 onSelect;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onAction;
    public final int changed;

    public MeterOptionsLambda(Function1 onSelect, boolean enabled, boolean visible, Function0 onAction, int changed) {
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // 1 is ORed into the saved flags before updateChangedFlags adjusts them, so the restarted
        // call gets the flags Compose expects for a recomposition.
        ElipsisMenuKt.MeterOptions(this.onSelect, this.enabled, this.visible, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
