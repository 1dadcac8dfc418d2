package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import t9.p_2;
import t9.q_2;

/**
 * Restart block for SplitScreenLayout, called on the captured Scaffolds receiver with the earlier
 * floats and q_2 slots.
 */
public final class SplitScreenLayoutLambda implements p_2 {
    public final float $state;
    public final float $state2;
    public final Scaffolds $style;
    public final q_2 $style2;
    public final q_2 $style3;
    public final int $$changed;
    public final int $$default;

    public SplitScreenLayoutLambda(Scaffolds scaffolds, float state, q_2 style2, float state2, q_2 style3, int changed, int defaults) {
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
