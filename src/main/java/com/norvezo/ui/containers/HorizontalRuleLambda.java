/*
 * Restart block for DividerLines.HorizontalRule_Nxrx0n0. It keeps the receiver, modifier, four
 * floats, a long, and the change and default masks of one call, and replays the call on that
 * receiver with the Composer it receives.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class HorizontalRuleLambda implements Function2 {
    public final long $topPadding;
    public final Modifier $state;
    public final float $state2;
    public final float $state3;
    public final float $state4;
    public final float $style;
    public final DividerLines $style2;
    public final int $$changed;
    public final int $$default;

    public HorizontalRuleLambda(DividerLines dividerLines, Modifier state, float style, float state2, float state3, float state4, long topPadding, int changed, int defaults) {
        this.$style2 = dividerLines;
        this.$state = state;
        this.$style = style;
        this.$state2 = state2;
        this.$state3 = state3;
        this.$state4 = state4;
        this.$topPadding = topPadding;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The four floats go through in constructor order ($style, $state2, $state3, $state4).
        // Because they share a type, a reordering would compile and silently shift the values;
        // $topPadding is the trailing long.
        this.$style2.HorizontalRule_Nxrx0n0(this.$state, this.$style, this.$state2, this.$state3, this.$state4, this.$topPadding, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
