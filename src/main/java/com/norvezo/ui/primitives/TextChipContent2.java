/*
 * Captures the arguments of one Chips.TextChip call so the Compose runtime can redraw that chip
 * through invoke. invoke adjusts the stored change mask and calls TextChip again on the same Chips
 * scope with the stored labels, state and callbacks.
 */
package com.norvezo.ui.primitives;

public final class TextChipContent2 implements kotlin.jvm.functions.Function2 {
    public final java.lang.String label;
    public final java.lang.String secondaryLabel;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final boolean outlined;
    public final int changedFlags;
    public final int extraFlags;
    /**
     * TextChip is an instance method, so this scope object must be kept for the replay.
     */
    public final com.norvezo.ui.primitives.Chips chipScope;

    public TextChipContent2(final com.norvezo.ui.primitives.Chips chipScope, final java.lang.String label, final java.lang.String secondaryLabel, final boolean enabled, final kotlin.jvm.functions.Function0 onClick, final boolean selected, final kotlin.jvm.functions.Function1 onSelected, final boolean outlined, final int changedFlags, final int extraFlags) {
        super();
        this.chipScope = chipScope;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.onSelected = onSelected;
        this.outlined = outlined;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        ((Integer)changedArg).intValue();
        final int changedFlags = this.changedFlags;
        // Bit 0x1 forces the replay in the Compose runtime; a stored mask of 0x10 becomes 0x11
        // before updateChangedFlags.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final com.norvezo.ui.primitives.Chips chipScope = this.chipScope;
        final java.lang.String label = this.label;
        final java.lang.String secondaryLabel = this.secondaryLabel;
        final boolean enabled = this.enabled;
        final kotlin.jvm.functions.Function0 onClick = this.onClick;
        final boolean selected = this.selected;
        final kotlin.jvm.functions.Function1 onSelected = this.onSelected;
        final boolean outlined = this.outlined;
        final int extraFlags = this.extraFlags;
        // extraFlags is forwarded unchanged; the first argument must be a Composer or the cast
        // throws.
        chipScope.TextChip(label, secondaryLabel, enabled, onClick, selected, onSelected, outlined, (androidx.compose.runtime.Composer)composerArg, updateChangedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
