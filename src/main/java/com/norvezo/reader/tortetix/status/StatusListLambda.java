/*
 * Restarts one of three list composables with the captured models list, callback and change flags.
 * The captured kind picks which one is called, and every branch returns Unit.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusListLambda implements Function2 {
    public final Function1 $onClearOrThresholdSelected;
    public final int $kind$inlined;
    public final List $models;
    public final int $$changed$inlined;

    /**
     * The arguments come in a different order from the fields: i is the change flags and i2 is the
     * kind.
     */
    public StatusListLambda(List list, int i, int i2, Function1 function1) {
        this.$kind$inlined = i2;
        this.$models = list;
        this.$onClearOrThresholdSelected = function1;
        this.$$changed$inlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 draws StatusModelList, 1 draws StatusModelSection, and any other value draws
        // StatusModelGroup.
        switch (this.$kind$inlined) {
            case 0:
                // Bit 0 is set on the captured flags before updateChangedFlags adjusts them, and
                // each branch repeats this step.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                TorteTixStatusActivityKt.StatusModelList(this.$models, this.$onClearOrThresholdSelected, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                TorteTixStatusActivityKt.StatusModelSection(this.$models, this.$onClearOrThresholdSelected, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                TorteTixStatusActivityKt.StatusModelGroup(this.$models, this.$onClearOrThresholdSelected, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
