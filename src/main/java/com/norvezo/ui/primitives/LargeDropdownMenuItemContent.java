/*
 * Captures the arguments of one Select.LargeDropdownMenuItem call so the Compose runtime can
 * redraw that item through invoke. invoke adjusts the stored change mask and calls the item
 * function again on the same Select with the stored label, state and callbacks.
 */
package com.norvezo.ui.primitives;

public final class LargeDropdownMenuItemContent implements kotlin.jvm.functions.Function2 {
    public final java.lang.String label;
    public final java.lang.String secondaryLabel;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;
    public final com.norvezo.ui.primitives.Select select;

    public LargeDropdownMenuItemContent(final com.norvezo.ui.primitives.Select select, final java.lang.String label, final java.lang.String secondaryLabel, final boolean enabled, final boolean selected, final kotlin.jvm.functions.Function2 leadingContent, final kotlin.jvm.functions.Function0 onClick, final int changedFlags, final int extraFlags) {
        super();
        this.select = select;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.enabled = enabled;
        this.selected = selected;
        this.leadingContent = leadingContent;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        ((Integer)changedArg).intValue();
        final int changedFlags = this.changedFlags;
        // Bit 0x1 forces the replay in the Compose runtime; a stored mask of 0x4 becomes 0x5
        // before updateChangedFlags.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final com.norvezo.ui.primitives.Select select = this.select;
        final java.lang.String label = this.label;
        final java.lang.String secondaryLabel = this.secondaryLabel;
        final boolean enabled = this.enabled;
        final boolean selected = this.selected;
        final kotlin.jvm.functions.Function2 leadingContent = this.leadingContent;
        final kotlin.jvm.functions.Function0 onClick = this.onClick;
        final int extraFlags = this.extraFlags;
        // extraFlags goes through unchanged; the first argument must be a Composer or the cast
        // throws.
        select.LargeDropdownMenuItem(label, secondaryLabel, enabled, selected, leadingContent, onClick, (androidx.compose.runtime.Composer)composerArg, updateChangedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
