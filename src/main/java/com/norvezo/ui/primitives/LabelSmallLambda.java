/*
 * Restart callback for Labels.LabelSmall_nwaGHco. It holds the arguments of one call and, each
 * time it is invoked with a Composer, calls that composable again with the same values. The fields
 * are final and are read only in invoke, so repeated restarts always replay identical arguments.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LabelSmallLambda implements Function2 {
    public final Labels $this_LabelSmall;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final androidx.compose.ui.text.font.FontWeight $fontWeight;
    public final Function1 $onSuffixClick;
    public final String $suffixText;
    public final int $maxLines;
    public final long $suffixTextSize;
    public final androidx.compose.foundation.layout.PaddingValues $padding;
    public final long $size;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters arrive in the same order the composable takes them, and invoke passes them on in
     * that order.
     */
    public LabelSmallLambda(Labels labels, String suffixText, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding, Function1 onSuffixClick, long suffixTextSize, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.TextStyle textStyle, int maxLines, long size, int changed, int defaultFlags) {
        this.$this_LabelSmall = labels;
        this.$suffixText = suffixText;
        this.$modifier = modifier;
        this.$padding = padding;
        this.$onSuffixClick = onSuffixClick;
        this.$suffixTextSize = suffixTextSize;
        this.$fontWeight = fontWeight;
        this.$textStyle = textStyle;
        this.$maxLines = maxLines;
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).intValue();
        // The lowest bit is ORed into the saved changed mask before updateChangedFlags. $$default
        // is forwarded unchanged, so parameters that used defaults in the first call use them
        // again.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.$this_LabelSmall.LabelSmall_nwaGHco(this.$suffixText, this.$modifier, this.$padding, this.$onSuffixClick, this.$suffixTextSize, this.$fontWeight, this.$textStyle, this.$maxLines, this.$size, composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}
