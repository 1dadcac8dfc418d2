/*
 * Replays a call to RectangularTextChip_e7B34Hc on the stored Chips instance. The call carries all
 * captured chip settings: text, selection, badge count, border, the four colors, enabled state,
 * corner radius, shadow color, elevation and click handler. invoke takes the Composer it is handed
 * and recomputes the change flags from the two stored words. It passes defaultsFlags unchanged, so
 * a replay draws the chip with the same inputs as the capturing call.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RectangularChipContent implements kotlin.jvm.functions.Function2 {
    public final Chips style;
    public final String text;
    public final boolean selected;
    public final int badgeCount;
    public final androidx.compose.foundation.s_2 border;
    /**
     * Colors are kept as packed long values and forwarded without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long iconTint;
    public final boolean enabled;
    public final float cornerRadius;
    public final long shadowColor;
    public final float elevation;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Change-flag words from the capturing call, split across two ints because the chip call has
     * more parameters than one word covers.
     */
    public final int changed;
    public final int changed2;
    public final int defaultsFlags;

    public RectangularChipContent(Chips style, String text, boolean selected, int badgeCount, androidx.compose.foundation.s_2 border, long containerColor, long contentColor, long borderColor, long iconTint, boolean enabled, float cornerRadius, long shadowColor, float elevation, kotlin.jvm.functions.Function0 onClick, int changed, int changed2, int defaultsFlags) {
        this.style = style;
        this.text = text;
        this.selected = selected;
        this.badgeCount = badgeCount;
        this.border = border;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.iconTint = iconTint;
        this.enabled = enabled;
        this.cornerRadius = cornerRadius;
        this.shadowColor = shadowColor;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The lowest bit is forced on, so a stored 4 becomes 5 before normalization. changed2 is
        // normalized as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        this.style.RectangularTextChip_e7B34Hc(this.text, this.selected, this.badgeCount, this.border, this.containerColor, this.contentColor, this.borderColor, this.iconTint, this.enabled, this.cornerRadius, this.shadowColor, this.elevation, this.onClick, composer, changedFlags, changedFlags2, this.defaultsFlags);
        return kotlin.Unit.INSTANCE;
    }
}
