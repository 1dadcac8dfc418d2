/*
 * Restart callback for Labels.MainTitle_uQ7KcAE. It captures one call's title, colour, style,
 * alignment, click callback and overflow together with the change and default masks, and replays
 * them when invoked with a Composer.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MainTitleLambda implements Function2 {
    public final int $overflow;
    public final int $textAlign;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final Function1 $onClick;
    public final String $title;
    /**
     * The colour, alignment and overflow are kept as raw long and int values and forwarded without
     * conversion.
     */
    public final long $titleColor;
    public final Labels $this_MainTitle;
    public final int $$changed;
    public final int $$default;

    public MainTitleLambda(Labels labels, String title, long titleColor, androidx.compose.ui.text.TextStyle textStyle, int textAlign, Function1 onClick, int overflow, int changed, int defaultFlags) {
        this.$this_MainTitle = labels;
        this.$title = title;
        this.$titleColor = titleColor;
        this.$textStyle = textStyle;
        this.$textAlign = textAlign;
        this.$onClick = onClick;
        this.$overflow = overflow;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).intValue();
        // Sets the lowest bit before updateChangedFlags so the replayed call carries the force
        // flag; the int passed to invoke is ignored.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.$this_MainTitle.MainTitle_uQ7KcAE(this.$title, this.$titleColor, this.$textStyle, this.$textAlign, this.$onClick, this.$overflow, composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}
