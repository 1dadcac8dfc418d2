/*
 * Restart block for DeferredFixedHeightColumnSection. It keeps the modifier, height, content slot
 * and change flags of one call and replays the call with the Composer it is invoked with.
 */
package com.norvezo.ui.containers;

import androidx.compose.foundation.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredFixedHeightColumnLambda implements Function2 {
    public final Function3 $content;
    public final float $height;
    public final c1_2 $modifier;
    public final int $$changed;

    public DeferredFixedHeightColumnLambda(c1_2 modifier, float height, Function3 content, int changed) {
        this.$modifier = modifier;
        this.$height = height;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Unlike the other restart blocks here, this one captures and passes no defaults mask,
        // only the changed flags, ORed with 1 and run through updateChangedFlags.
        DeferredFixedHeightColumnSectionKt.DeferredFixedHeightColumnSection_rAjV9yQ(this.$modifier, this.$height, this.$content, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
