/*
 * Restart lambda for SpaceComposables.UnderlinedDelineationSpace: it captures the receiver,
 * modifier, line thickness, colour and flag words of one call. Each invocation by the composer
 * reruns that call on the same receiver.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnderlinedDelineationSpaceContent implements Function2 {
    public final SpaceComposables this$0;
    public final Modifier $modifier;
    public final float $thickness;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public UnderlinedDelineationSpaceContent(SpaceComposables spaceComposables, Modifier modifier, float thickness, long color, int changed, int defaults) {
        this.this$0 = spaceComposables;
        this.$modifier = modifier;
        this.$thickness = thickness;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The composer's argument was unboxed and ignored above. The stored changed word gets its
        // lowest bit set, so 4 becomes 5, and the defaults word is forwarded as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.this$0.UnderlinedDelineationSpace_9IZ8Weo(this.$modifier, this.$thickness, this.$color, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
