/*
 * Restart block for FilteredMetersScaffoldScope.PercentageBar. It captures the percentage, height,
 * modifier, the left and right bar colors as long values, and both changed words. When Compose
 * invokes it, the call is replayed with exactly these values.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PercentageBarLambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final long $barColorLeft;
    public final long $barColorRight;
    public final float $height;
    public final float $percentage;
    public final FilteredMetersScaffoldScope $this_FilteredMetersScaffoldScope;

    public PercentageBarLambda(FilteredMetersScaffoldScope filteredMetersScaffoldScope, float f, float f2, Modifier modifier, long j, long j2, int i, int i2) {
        this.$this_FilteredMetersScaffoldScope = filteredMetersScaffoldScope;
        this.$percentage = f;
        this.$height = f2;
        this.$modifier = modifier;
        this.$barColorLeft = j;
        this.$barColorRight = j2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the first changed word gets the force bit and goes through updateChangedFlags;
        // $$changed1 is forwarded exactly as it was captured.
        int i = this.$$changed | 1;
        int i2 = this.$$changed1;
        this.$this_FilteredMetersScaffoldScope.PercentageBar_jA1GFJw(this.$percentage, this.$height, this.$modifier, this.$barColorLeft, this.$barColorRight, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i), i2);
        return Unit.INSTANCE;
    }
}
