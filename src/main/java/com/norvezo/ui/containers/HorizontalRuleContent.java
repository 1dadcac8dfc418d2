/*
 * Restart lambda for Lines.HorizontalRule: it holds the Lines receiver together with the modifier,
 * thickness, three paddings, colour and flag words of one call. Invoking it reruns HorizontalRule
 * on that receiver with exactly those values.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalRuleContent implements Function2 {
    public final Lines this$0;
    public final Modifier $modifier;
    public final float $thickness;
    public final float $topAndLeftPadding;
    public final float $topAndRightPadding;
    public final float $topPadding;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public HorizontalRuleContent(Lines lines, Modifier modifier, float thickness, float topAndLeftPadding, float topAndRightPadding, float topPadding, long color, int changed, int defaults) {
        this.this$0 = lines;
        this.$modifier = modifier;
        this.$thickness = thickness;
        this.$topAndLeftPadding = topAndLeftPadding;
        this.$topAndRightPadding = topAndRightPadding;
        this.$topPadding = topPadding;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The stored changed word gets its lowest bit set, so 8 becomes 9. The defaults word is
        // kept, so any of the six arguments that was defaulted originally is defaulted again.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.this$0.HorizontalRule_Nxrx0n0(this.$modifier, this.$thickness, this.$topAndLeftPadding, this.$topAndRightPadding, this.$topPadding, this.$color, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
