/*
 * Restart callback for Buttons.SplitButton_Gl66O_c. It holds every argument of one call and
 * replays them when invoked with a Composer. It keeps two change masks and one default mask, and
 * invoke rebuilds both change masks before each call.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SplitButtonLambda implements Function2 {
    /**
     * Width and height are stored as long values and forwarded as they are, without unpacking.
     */
    public final long $height;
    public final long $iconColor;
    public final long $iconTint;
    public final long $width;
    public final String $label;
    public final String $secondaryLabel;
    public final boolean $enabled;
    public final float $alpha;
    public final Function0 $onClick;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final Function0 $onLongClick;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final Buttons $this_SplitButton;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    /**
     * Second change mask. Unlike $$changed, it is not ORed with 1 before updateChangedFlags.
     */
    public final int $$changed1;
    public final int $$default;

    public SplitButtonLambda(Buttons buttons, androidx.compose.ui.Modifier modifier, String label, String secondaryLabel, long width, long height, boolean enabled, float alpha, androidx.compose.ui.text.TextStyle textStyle, Function0 onClick, androidx.compose.ui.graphics.vector.ImageVector icon, long iconTint, long iconColor, Function0 onLongClick, int changed, int changed1, int defaultFlags) {
        this.$this_SplitButton = buttons;
        this.$modifier = modifier;
        this.$label = label;
        this.$secondaryLabel = secondaryLabel;
        this.$width = width;
        this.$height = height;
        this.$enabled = enabled;
        this.$alpha = alpha;
        this.$textStyle = textStyle;
        this.$onClick = onClick;
        this.$icon = icon;
        this.$iconTint = iconTint;
        this.$iconColor = iconColor;
        this.$onLongClick = onLongClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).intValue();
        // The lowest bit is forced only in the first mask; updateChangedFlags still adjusts both
        // masks.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int value2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Both callbacks are Function0, so only their position tells them apart: onClick comes
        // before the icon and onLongClick comes last. Swapping them would still compile.
        this.$this_SplitButton.SplitButton_Gl66O_c(this.$modifier, this.$label, this.$secondaryLabel, this.$width, this.$height, this.$enabled, this.$alpha, this.$textStyle, this.$onClick, this.$icon, this.$iconTint, this.$iconColor, this.$onLongClick, composer, value, value2, this.$$default);
        return Unit.INSTANCE;
    }
}
