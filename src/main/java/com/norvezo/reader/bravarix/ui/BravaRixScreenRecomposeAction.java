package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Re-runs TorteTixTransponderAlertBadge with the captured value. The lowest bit of the
 * changed mask is set first, so 4 becomes 5.
 */
public final class BravaRixScreenRecomposeAction implements kotlin.jvm.functions.Function2 {
    public final int value;
    public final int changed;

    public BravaRixScreenRecomposeAction(int i, int i2) {
        this.value = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BravaRixScreensKt.TorteTixTransponderAlertBadge(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
