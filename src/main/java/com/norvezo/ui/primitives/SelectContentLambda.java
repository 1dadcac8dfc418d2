/*
 * Restart callback for Select.selectDivider. It keeps the start, top and end paddings of one call
 * along with its masks and, when invoked with a Composer, calls selectDivider again with them.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SelectContentLambda implements Function2 {
    public final float $paddingEnd;
    public final float $paddingStart;
    public final float $paddingTop;
    public final Select $this_selectContent;
    public final int $$changed;
    public final int $$default;

    /**
     * The paddings are stored as floats and passed on in start, top, end order, the same order
     * they arrive here.
     */
    public SelectContentLambda(Select select, float paddingStart, float paddingTop, float paddingEnd, int changed, int defaultFlags) {
        this.$this_selectContent = select;
        this.$paddingStart = paddingStart;
        this.$paddingTop = paddingTop;
        this.$paddingEnd = paddingEnd;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).intValue();
        // Forces the lowest bit on before updateChangedFlags; the int argument is not used.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.$this_selectContent.selectDivider(this.$paddingStart, this.$paddingTop, this.$paddingEnd, composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}
