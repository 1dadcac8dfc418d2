/*
 * Calls the expanded or compact composable for a single transponder row, chosen by caseIndex, with
 * the captured row, callback and changed bits.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public final int caseIndex;
    public final TorteTixTransponderStatusRow item;
    public final Function1 callback;
    public final int changedBits;

    public ItemContentLambda(
            TorteTixTransponderStatusRow item,
            Function1 callback,
            int changedBits,
            int caseIndex) {
        super();

        this.caseIndex = caseIndex;
        this.item = item;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Index 0 renders the expanded row; any other index renders the compact row.
        switch (caseIndex) {
            case 0: {
                Composer c = (Composer) param1;
                // Bit 0 is forced on before updateChangedFlags, so captured bits 4 reach it as 5;
                // param2 is ignored, and param1 must be a Composer or the cast throws.
                TorteTixStatusKt.ExpandedTransponderRow(item, callback, c, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) param1;
                TorteTixStatusKt.CompactTransponderRow(item, callback, c, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
