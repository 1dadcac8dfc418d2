/*
 * Holds the arguments of a TopMeterDisplay call on a MeterInfo owner so Compose can run it again
 * with the first composition's values.
 */
package com.norvezo.syvivik.composable;

public final class TopMeterDisplayCall implements kotlin.jvm.functions.Function2 {

    public final com.norvezo.syvivik.composable.MeterInfo owner;
    public final int firstValue;
    public final int secondValue;
    public final A8.e data;
    public final int changedFlags;
    public final int defaultFlags;

    public TopMeterDisplayCall(final com.norvezo.syvivik.composable.MeterInfo owner, final int firstValue, final int secondValue, final A8.e data, final int changedFlags, final int defaultFlags) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.data = data;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).intValue();
        // The flag argument is ignored in favour of the stored changedFlags with bit 0 set, which
        // forces the restarted display to run rather than skip.
        this.owner.TopMeterDisplay(this.firstValue, this.secondValue, this.data, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
