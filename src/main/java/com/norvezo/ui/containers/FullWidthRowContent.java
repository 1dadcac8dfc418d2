/*
 * Restart lambda for Rows.FullWidthRow. Because that composable is an instance method, the Rows
 * receiver is captured along with the modifier, padding, spacing, content and flags, and invoking
 * this lambda repeats the call on that same receiver.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FullWidthRowContent implements Function2 {
    public final Rows this$0;
    public final androidx.compose.ui.e $modifier;
    public final androidx.compose.foundation.layout.q_2 $padding;
    public final float $spaceBetweenChildren;
    public final Function3 $content;
    public final int $$changed;
    public final int $$default;

    public FullWidthRowContent(Rows rows, androidx.compose.ui.e modifier, androidx.compose.foundation.layout.q_2 padding, float spaceBetweenChildren, Function3 content, int changed, int defaults) {
        this.this$0 = rows;
        this.$modifier = modifier;
        this.$padding = padding;
        this.$spaceBetweenChildren = spaceBetweenChildren;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Setting the lowest bit turns 0 into 1, for example. The defaults word is passed
        // untouched, so parameters that were defaulted the first time are defaulted again.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.this$0.FullWidthRow_942rkJo(this.$modifier, this.$padding, this.$spaceBetweenChildren, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
