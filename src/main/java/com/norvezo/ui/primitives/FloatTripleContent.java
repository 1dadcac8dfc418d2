/*
 * Saves three float sizes and two flag words for a Select divider call, and replays that call with
 * whatever Composer invoke receives.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FloatTripleContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaultFlags;
    public final Select select;
    public final float startPadding;
    public final float endPadding;
    public final float thickness;

    public FloatTripleContent(Select select, float startPadding, float endPadding, float thickness, int changed, int defaultFlags) {
        this.select = select;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.thickness = thickness;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The floats reach SelectDivider in constructor order and defaultFlags passes through
        // unchanged. Only changed is altered: bit 0 is set (for example, 2 becomes 3) and the
        // result goes through updateChangedFlags.
        this.select.SelectDivider(this.startPadding, this.endPadding, this.thickness, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
