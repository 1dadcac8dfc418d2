/*
 * Stores the arguments of one key–value label call on Labels and replays that call each time it is
 * invoked as a two-argument function. The constructor only saves the values, and invoke reads them
 * again on every call, so the same object can run repeatedly with a fresh Composer.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EntityLabelContent implements kotlin.jvm.functions.Function2 {
    // Selects row (0) or block (otherwise) layout.
    public final int variant;
    public final Labels labels;
    public final String key;
    public final String value;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public EntityLabelContent(Labels labels, String key, String value, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.labels = labels;
        this.key = key;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Both branches pass the same key, value, modifier and defaultFlags and differ only in the
        // Labels method they call. Any variant other than 0, such as 1 or -1, draws the block
        // layout.
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the first argument is not a Composer. The
                // second argument is unboxed as an Integer, but its value is never used.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // ORing with 1 sets bit 0 of the saved flags (for example, 4 becomes 5) before
                // updateChangedFlags adjusts them for the replayed call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.labels.EntityLabelKeyValueRow(this.key, this.value, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.labels.EntityLabelKeyValueBlock(this.key, this.value, this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
