/*
 * Holds every argument of one CondensedChip_2KL5_WY call on a ChipColors instance so that the call
 * can be replayed later against a Composer. The constructor only stores values, and nothing
 * reassigns a field afterwards, so each invoke repeats the same inputs. invoke casts its first
 * argument to Composer and ignores the Integer second argument. It rebuilds both change masks and
 * then forwards every stored value to chipStyle in field order.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CondensedChipContent implements Function2 {
    public final ChipColors chipStyle;
    public final String text;
    public final Chips$ChipType chipType;
    public final boolean enabled;
    public final float elevation;
    public final float paddingStart;
    public final float paddingEnd;
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function0 trailingIcon;
    /**
     * The target takes two int masks after the Composer, so they are kept apart here. forcedFlags
     * is never altered by this class.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int forcedFlags;

    public CondensedChipContent(
            ChipColors chipColors,
            String text,
            Chips$ChipType chipType,
            boolean enabled,
            float elevation,
            float paddingStart,
            float paddingEnd,
            long containerColor,
            long contentColor,
            long disabledContainerColor,
            long disabledContentColor,
            boolean selected,
            Function1 onSelect,
            Function0 trailingIcon,
            int changedFlags,
            int changedFlags2,
            int forcedFlags) {
        this.chipStyle = chipColors;
        this.text = text;
        this.chipType = chipType;
        this.enabled = enabled;
        this.elevation = elevation;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.selected = selected;
        this.onSelect = onSelect;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.forcedFlags = forcedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 sets the low bit, which the Compose runtime treats as a forced call, before
        // updateChangedFlags adjusts the mask. For example, a stored 6 is passed to it as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first mask carries the low bit, so the second goes through updateChangedFlags
        // exactly as stored.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must match the target signature position by position. Several
        // neighbours share a type (four longs, three floats), so swapping two of them would still
        // compile but draw the wrong color or padding.
        this.chipStyle.CondensedChip_2KL5_WY(this.text, this.chipType, this.enabled, this.elevation, this.paddingStart, this.paddingEnd, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.selected, this.onSelect, this.trailingIcon, composer, updateChangedFlags, updateChangedFlags2, this.forcedFlags);
        return Unit.INSTANCE;
    }
}
