/*
 * Stores every argument of one Chips.CondensedInlineIconChip_tYuF_QI call so the Compose runtime
 * can replay that call through invoke. invoke takes a Composer and a boxed int, adjusts the two
 * stored change masks, and calls the chip function again on the same scope with the stored values.
 * No field is reassigned after construction, so each replay uses the same arguments.
 */
package com.norvezo.ui.primitives;

public final class CondensedInlineIconChipContent implements kotlin.jvm.functions.Function2 {
    public final java.lang.String label;
    public final com.norvezo.ui.primitives.Chips$ChipType chipType;
    public final boolean enabled;
    /**
     * Boxed so it can be null; it is handed to the chip function without any check here.
     */
    public final java.lang.Integer iconResId;
    public final float iconSize;
    public final float paddingStart;
    public final float paddingEnd;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * changedFlags and changedFlags2 are the change masks recorded at the original call; they are
     * stored raw and adjusted again on every replay.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Forwarded untouched; unlike the two change masks it never passes through updateChangedFlags.
     */
    public final int extraFlags;
    /**
     * The chip function is an instance method, so this Chips object must be kept as the receiver
     * of the replayed call.
     */
    public final com.norvezo.ui.primitives.Chips chipScope;

    public CondensedInlineIconChipContent(final com.norvezo.ui.primitives.Chips chipScope, final java.lang.String label, final com.norvezo.ui.primitives.Chips$ChipType chipType, final boolean enabled, final java.lang.Integer iconResId, final float iconSize, final float paddingStart, final float paddingEnd, final long containerColor, final long contentColor, final long borderColor, final long disabledColor, final boolean selected, final kotlin.jvm.functions.Function1 onSelected, final kotlin.jvm.functions.Function0 onClick, final int changedFlags, final int changedFlags2, final int extraFlags) {
        super();
        this.chipScope = chipScope;
        this.label = label;
        this.chipType = chipType;
        this.enabled = enabled;
        this.iconResId = iconResId;
        this.iconSize = iconSize;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.selected = selected;
        this.onSelected = onSelected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        final int changedFlags = this.changedFlags;
        // OR-ing 0x1 sets the lowest bit, which the Compose runtime reads as a forced
        // recomposition, so the chip cannot skip itself as unchanged; a stored mask of 0x6 becomes
        // 0x7 before updateChangedFlags.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final int changedFlags2 = this.changedFlags2;
        // Only the first mask gets the forced bit; this one is updated as stored.
        final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        final com.norvezo.ui.primitives.Chips chipScope = this.chipScope;
        final java.lang.String label = this.label;
        final com.norvezo.ui.primitives.Chips$ChipType chipType = this.chipType;
        final boolean enabled = this.enabled;
        final java.lang.Integer iconResId = this.iconResId;
        final float iconSize = this.iconSize;
        final float paddingStart = this.paddingStart;
        final float paddingEnd = this.paddingEnd;
        final long containerColor = this.containerColor;
        final long contentColor = this.contentColor;
        final long borderColor = this.borderColor;
        final long disabledColor = this.disabledColor;
        final boolean selected = this.selected;
        final kotlin.jvm.functions.Function1 onSelected = this.onSelected;
        final kotlin.jvm.functions.Function0 onClick = this.onClick;
        final int extraFlags = this.extraFlags;
        // The first argument must be a Composer; the cast fails on anything else.
        chipScope.CondensedInlineIconChip_tYuF_QI(label, chipType, enabled, iconResId, iconSize, paddingStart, paddingEnd, containerColor, contentColor, borderColor, disabledColor, selected, onSelected, onClick, (androidx.compose.runtime.Composer)o, updateChangedFlags, updateChangedFlags2, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
