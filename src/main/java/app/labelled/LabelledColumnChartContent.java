/*
 * Captures every argument of a LabelledColumnChart_UR9CgXA call on a LabelledChartFunctions model
 * so that the call can be repeated later. invoke receives a Composer and an Integer, rebuilds the
 * changed mask from the stored flags, and replays the call with the saved values. Nothing is
 * mutated, so each invocation issues the same call apart from the Composer it is given.
 */
package app.labelled;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.text.NumberFormat;
import java.util.List;

import kotlin.Unit;

import functions.ComposableFunction3;
import functions.SuspendFunction2;

public final class LabelledColumnChartContent implements SuspendFunction2 {

    public final LabelledChartFunctions model;
    public final List entries;
    public final String title;
    public final float padding;
    public final boolean showLabels;
    public final ComposableFunction3 valueAxis;
    public final NumberFormat valueFormat;
    public final String label;
    public final boolean enabled;

    /**
     * Bit mask captured with the original call; invoke sets its lowest bit before passing it
     * through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as the final argument.
     */
    public final int extraFlags;

    public LabelledColumnChartContent(LabelledChartFunctions model, List entries, String title, float padding, boolean showLabels, ComposableFunction3 valueAxis, NumberFormat valueFormat, String label, boolean enabled, int changedFlags, int extraFlags) {
        this.model = model;
        this.entries = entries;
        this.title = title;
        this.padding = padding;
        this.showLabels = showLabels;
        this.valueAxis = valueAxis;
        this.valueFormat = valueFormat;
        this.label = label;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LabelledChartFunctions model = this.model;
        List entries = this.entries;
        String title = this.title;
        float padding = this.padding;
        boolean showLabels = this.showLabels;
        ComposableFunction3 valueAxis = this.valueAxis;
        NumberFormat valueFormat = this.valueFormat;
        String label = this.label;
        boolean enabled = this.enabled;
        // p1 must be a Composer, or the cast throws ClassCastException before the model is called.
        model.LabelledColumnChart_UR9CgXA((List) entries, title, padding, showLabels, valueAxis, valueFormat, label, enabled, (Composer) p1, $changed, this.extraFlags);

        return Unit.INSTANCE;
    }
}
