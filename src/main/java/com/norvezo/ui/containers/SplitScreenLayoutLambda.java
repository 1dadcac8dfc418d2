package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block for SplitScreenLayout, called on the captured Scaffolds receiver with the earlier
 * floats and Function3 slots.
 */
public final class SplitScreenLayoutLambda implements Function2 {
    public final float $state;
    public final float $state2;
    public final Scaffolds $style;
    public final Function3 $style2;
    public final Function3 $style3;
    public final int $$changed;
    public final int $$default;

    public SplitScreenLayoutLambda(Scaffolds scaffolds, float state, Function3 style2, float state2, Function3 style3, int changed, int defaults) {
        this.$style = scaffolds;
        this.$state = state;
        this.$style2 = style2;
        this.$state2 = state2;
        this.$style3 = style3;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Flags are forced by their low bit, and the defaults mask is passed as captured.
        this.$style.SplitScreenLayout(this.$state, this.$style2, this.$state2, this.$style3, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
