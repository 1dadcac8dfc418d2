/*
 * Two-argument callback that calls TopMeterDisplay again on the stored receiver with the values
 * captured at construction, together with the Composer passed in.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import options.OptionList;

public final class TopMeterDisplayLambda implements Function2 {
    public final SyviVikComposables $tmp0_rcvr;
    public final int $dirty;
    public final int $changed;
    public final OptionList $modifier;
    public final int $dirty1;
    public final int $$default;

    public TopMeterDisplayLambda(SyviVikComposables syviVikComposables, int i, int i2, OptionList optionList, int i3, int i4) {
        this.$tmp0_rcvr = syviVikComposables;
        this.$dirty = i;
        this.$changed = i2;
        this.$modifier = optionList;
        this.$dirty1 = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The incoming int is ignored: the flags passed on come from the stored $dirty1 with its
        // lowest bit set, run through updateChangedFlags, while $$default goes through unchanged.
        this.$tmp0_rcvr.TopMeterDisplay(this.$dirty, this.$changed, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$dirty1 | 1), this.$$default);
    }
}
