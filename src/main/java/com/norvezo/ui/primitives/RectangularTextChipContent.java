/*
 * Stores every argument of one RectangularTextChip_e7B34Hc call on a ChipColors instance so that
 * the call can be repeated against a Composer. The constructor fills the final fields, which stay
 * fixed. invoke casts its first argument to Composer and ignores the Integer second argument. It
 * derives two change masks and passes the text, enabled flag, variant, border, the four container
 * and content colors, selected, elevation, trailing icon color, corner radius and onClick to
 * chipStyle. It returns Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RectangularTextChipContent implements Function2 {
    public final ChipColors chipStyle;
    public final String text;
    public final boolean enabled;
    public final int variant;
    public final s_2 border;
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final boolean selected;
    public final float elevation;
    public final long trailingIconColor;
    public final float cornerRadius;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * changedFlags and changedFlags2 feed the two mask parameters of the target, and forcedFlags
     * goes in as the final argument with no change.
     */
    public final int forcedFlags;

    public RectangularTextChipContent(
            ChipColors chipColors,
            String text,
            boolean enabled,
            int variant,
            s_2 border,
            long containerColor,
            long contentColor,
            long disabledContainerColor,
            long disabledContentColor,
            boolean selected,
            float elevation,
            long trailingIconColor,
            float cornerRadius,
            Function0 onClick,
            int changedFlags,
            int changedFlags2,
            int forcedFlags) {
        this.chipStyle = chipColors;
        this.text = text;
        this.enabled = enabled;
        this.variant = variant;
        this.border = border;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.selected = selected;
        this.elevation = elevation;
        this.trailingIconColor = trailingIconColor;
        this.cornerRadius = cornerRadius;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.forcedFlags = forcedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 marks the call as forced for the runtime before updateChangedFlags
        // rewrites the mask. For example, a stored 4 becomes 5 on the way in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first mask is given the forced bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Five long colors are passed in sequence, with trailingIconColor three positions later.
        // The compiler cannot catch a reordering of any of them, so the order must track the
        // target's parameters exactly.
        this.chipStyle.RectangularTextChip_e7B34Hc(this.text, this.enabled, this.variant, this.border, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.selected, this.elevation, this.trailingIconColor, this.cornerRadius, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.forcedFlags);
        return Unit.INSTANCE;
    }
}
