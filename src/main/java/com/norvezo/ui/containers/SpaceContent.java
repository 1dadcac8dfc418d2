/*
 * One restart lambda shared by three SpaceComposables spacers. The kind code chosen at
 * construction decides whether invoking it reruns ColumnSpace, RowSpace or FormDelineationSpace,
 * each with the same captured size and flag words.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpaceContent implements Function2 {
    // Selects the spacer to recompose: 0 column, 1 row, otherwise form delineation
    public final int kind;
    public final SpaceComposables this$0;
    public final float $size;
    public final int $$changed;
    public final int $$default;

    /**
     * kind is the last constructor parameter, after the flags, although it is the first field.
     */
    public SpaceContent(SpaceComposables spaceComposables, float size, int changed, int defaults, int kind) {
        this.kind = kind;
        this.this$0 = spaceComposables;
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Any code other than 0 or 1 falls to the default branch, so both kind 2 and kind -1 rerun
        // FormDelineationSpace.
        switch (kind) {
            case 0:
                {
                    // Each branch sets the lowest bit of the stored changed word, so 0 becomes 1,
                    // and passes the defaults word unchanged.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    this.this$0.ColumnSpace_kHDZbjc(this.$size, composer, updateChangedFlags, this.$$default);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    this.this$0.RowSpace_kHDZbjc(this.$size, composer, updateChangedFlags, this.$$default);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    this.this$0.FormDelineationSpace_kHDZbjc(this.$size, composer, updateChangedFlags, this.$$default);
                    return Unit.INSTANCE;
                }
        }
    }
}
