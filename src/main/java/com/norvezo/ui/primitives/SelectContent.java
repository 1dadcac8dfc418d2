/*
 * Stores three floats and two ints and replays Select.DimensionedContent with the Composer given
 * to invoke, returning Unit. The boxed Integer argument is ignored.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectContent implements Function2 {
    public final Select select;
    public final float cache;
    public final float trigger;
    public final float pace;
    public final int seed;
    public final int durationMillis;

    public SelectContent(Select select, float f, float f2, float f3, int i, int i2) {
        this.select = select;
        this.cache = f;
        this.trigger = f2;
        this.pace = f3;
        this.seed = i;
        this.durationMillis = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // seed becomes the changed mask with bit 0 set; durationMillis is forwarded as the final
        // int after the composer, while cache, trigger and pace go first in that order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.seed | 1);
        this.select.DimensionedContent(this.cache, this.trigger, this.pace, composer, updateChangedFlags, this.durationMillis);
        return Unit.INSTANCE;
    }
}
