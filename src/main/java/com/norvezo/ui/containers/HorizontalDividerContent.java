/*
 * Restart lambda for SpaceComposables.HorizontalDivider: it captures the receiver, thickness,
 * packed colour and flags of one call, and repeats that call on the same receiver each time the
 * composer invokes it.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalDividerContent implements Function2 {
    public final SpaceComposables this$0;
    public final float $thickness;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public HorizontalDividerContent(SpaceComposables spaceComposables, float thickness, long color, int changed, int defaults) {
        this.this$0 = spaceComposables;
        this.$thickness = thickness;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the lowest bit is forced on, so stored flags 2 become 3; the incoming int was
        // already dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.this$0.HorizontalDivider_kbKKJSQ(this.$thickness, this.$color, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
