/*
 * Restart callback for Buttons.OutlinedButtonPrimary_J9fvKRY. It holds the arguments of one call
 * and, when invoked with a Composer, calls that composable again with them. It carries two change
 * masks, $$changed and $$changed1, plus one $$default mask, and it rebuilds both change masks on
 * every invoke.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OutlinedButtonPrimaryLambda implements Function2 {
    /**
     * First change mask; it is the only one that gets the lowest bit set on restart.
     */
    public final int $$changed;
    /**
     * Second change mask. It is passed through updateChangedFlags without the forced bit.
     */
    public final int $$changed1;
    public final int $$default;
    public final Buttons $this_OutlinedButtonPrimary;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final String $text;
    public final String $subtitle;
    public final boolean $enabled;
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final Function1 $onTextChange;
    public final long $color;
    public final Function0 $onClick;
    public final androidx.compose.foundation.layout.PaddingValues $contentPadding;

    public OutlinedButtonPrimaryLambda(Buttons buttons, String text, String subtitle, boolean enabled, float horizontalPadding, float verticalPadding, Function1 onTextChange, long color, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.ui.text.TextStyle textStyle, Function0 onClick, int changed, int changed1, int defaultFlags) {
        this.$this_OutlinedButtonPrimary = buttons;
        this.$text = text;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$onTextChange = onTextChange;
        this.$color = color;
        this.$contentPadding = contentPadding;
        this.$textStyle = textStyle;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).intValue();
        // Only the first mask is ORed with 1. Both masks are still normalised by
        // updateChangedFlags before the call.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int value2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The argument order must match the composable's signature exactly. Floats, longs and
        // function types sit side by side, and swapping two of the same type would still compile.
        this.$this_OutlinedButtonPrimary.OutlinedButtonPrimary_J9fvKRY(this.$text, this.$subtitle, this.$enabled, this.$horizontalPadding, this.$verticalPadding, this.$onTextChange, this.$color, this.$contentPadding, this.$textStyle, this.$onClick, composer, value, value2, this.$$default);
        return Unit.INSTANCE;
    }
}
