/*
 * Restarts a transponder-row composable with the captured row, callback and change flags. Kind 0
 * calls the compact row, and every other kind calls the expanded one.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusModelLambda implements Function2 {
    public final Function1 $content;
    public final int $kind$inlined;
    public final BackgroundTransponderStatusRow $model;
    public final int $$changed$inlined;

    /**
     * The integers come last and swapped against the field order: i is the change flags and i2 is
     * the kind.
     */
    public StatusModelLambda(BackgroundTransponderStatusRow backgroundTransponderStatusRow, Function1 function1, int i, int i2) {
        this.$kind$inlined = i2;
        this.$model = backgroundTransponderStatusRow;
        this.$content = function1;
        this.$$changed$inlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$kind$inlined) {
            case 0:
                // Bit 0 is set on the captured flags before updateChangedFlags adjusts them for
                // the callee.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                TorteTixStatusActivityKt.CompactTransponderRow(this.$model, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                TorteTixStatusActivityKt.ExpandedTransponderRow(this.$model, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
