/*
 * Holds the arguments of one ChipDefaults.Pill call and replays them when invoked with a Composer,
 * forwarding the captured flags rather than the incoming changed value.
 */
package app.ui.compose;

import androidx.compose.runtime.E1_2;

public final class PillRenderer implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final int color;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public PillRenderer(
            String label,
            androidx.compose.ui.Modifier modifier,
            int color,
            boolean enabled,
            int changedBits,
            int defaultBits) {
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A wrong composer type throws here, and a null or non-Integer changed argument throws on
        // the unboxing below, before Pill runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        String label = this.label;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int color = this.color;
        boolean enabled = this.enabled;
        // Bit 0 is set before updateChangedFlags, so 0 becomes 1 and 1 stays 1; defaultBits
        // reaches Pill unmodified, after the composer and the updated flags.
        int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
        ChipDefaults.Pill(label, modifier, color, enabled, composer, updateChangedFlags, this.defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
