/*
 * Restart callback for TopMeterDisplay on a captured MeterInfo2. It keeps the reading id, meter
 * id, modifier and both flag words from the earlier call and, when invoked with a Composer, reruns
 * TopMeterDisplay with them and returns Unit.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopMeterDisplayContent implements Function2 {
    public final MeterInfo2 $this_TopMeterDisplay;
    public final int $readingId;
    public final int $meterId;
    public final w9.e $modifier;
    public final int $$changed;
    public final int $$default;

    public TopMeterDisplayContent(MeterInfo2 meterInfo2, int i, int i2, w9.e modifier, int i3, int i5) {
        this.$this_TopMeterDisplay = meterInfo2;
        this.$readingId = i;
        this.$meterId = i2;
        this.$modifier = modifier;
        this.$$changed = i3;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Only the changed flags get bit 0 set and pass through updateChangedFlags; the default
        // flags are forwarded unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.$this_TopMeterDisplay.TopMeterDisplay(this.$readingId, this.$meterId, this.$modifier, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
