/*
 * Restart lambda for the partial-read validation summary: invoked with a Composer, it calls
 * PartialReadValidationSummary again with the captured item lists and flags. Both switch branches
 * make the same call, so $effectKey does not change the result.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BravaRixMapRecomposeAction implements Function2 {
    public final int $effectKey;
    public final List items;
    public final List otherItems;
    public final int changed;

    public BravaRixMapRecomposeAction(int $changed, int $effectKey, List items, List otherItems) {
        this.$effectKey = $effectKey;
        this.items = items;
        this.otherItems = otherItems;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int $dirty;

        switch($effectKey) {
            case 0:
                // Sets bit 0 of the captured flags before passing them through updateChangedFlags;
                // for example, captured 6 is passed as 7.
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BravaRixMapInfoWindowKt.PartialReadValidationSummary(this.items, this.otherItems, composer, $dirty);
                return Unit.INSTANCE;

                default:
            $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BravaRixMapInfoWindowKt.PartialReadValidationSummary(this.items, this.otherItems, composer, $dirty);
            return Unit.INSTANCE;
        }
    }


}
