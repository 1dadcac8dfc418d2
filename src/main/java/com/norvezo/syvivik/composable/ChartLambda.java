/*
 * Keeps every argument of one chart call so the chart can be drawn again later when invoke
 * receives a Composer and an Integer. chartKind picks LeaksChart when it is 0 and
 * StampedValueChart for any other value. Both charts receive the same values, formatter, label,
 * semantics key and autoScale flag. extraChanged is passed on unchanged.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.List;

import org.joda.time.format.DateTimeFormatter;

import functions.SuspendFunction2;
import kotlin.Unit;

public final class ChartLambda implements SuspendFunction2 {
    public final int $changed;
    public final int $extraChanged;
    public final boolean autoScale;
    /**
     * Only 0 is tested: 0 draws LeaksChart, and any other number, negative ones included, falls to
     * StampedValueChart.
     */
    public final int chartKind;
    public final DateTimeFormatter formatter;
    public final ExtendedReadCharts host;
    public final String label;
    public final SemanticsPropertyKey semanticsKey;
    public final List values;

    public ChartLambda(ExtendedReadCharts host, List values, DateTimeFormatter formatter, String label, SemanticsPropertyKey semanticsKey, boolean autoScale, int changed, int extraChanged, int chartKind) {
        this.chartKind = chartKind;
        this.host = host;
        this.values = values;
        this.formatter = formatter;
        this.label = label;
        this.semanticsKey = semanticsKey;
        this.autoScale = autoScale;
        this.$changed = changed;
        this.$extraChanged = extraChanged;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.chartKind) {
            case 0: {
                // The second argument is unboxed only so its Integer type is enforced, and its
                // value is never used; a non-Integer argument throws ClassCastException.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of $changed is set before the mask goes through
                // RecomposeScopeImplKt.updateChangedFlags; the default branch does the same.
                this.host.LeaksChart(this.values, this.formatter, this.label, this.semanticsKey, this.autoScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$extraChanged);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.StampedValueChart(this.values, this.formatter, this.label, this.semanticsKey, this.autoScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$extraChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
