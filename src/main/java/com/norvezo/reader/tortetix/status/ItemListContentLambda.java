/*
 * Calls one of three composables that take the transponder row list and a callback, selected by
 * caseIndex, passing along the captured changed bits.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContentLambda implements Function2 {
    public final int caseIndex;
    public final List items;
    public final Function1 callback;
    public final int changedBits;

    /**
     * The parameter order (items, changedBits, caseIndex, callback) differs from the field order,
     * so callers must pass the callback last.
     */
    public ItemListContentLambda(
            List items,
            int changedBits,
            int caseIndex,
            Function1 callback) {
        super();

        this.caseIndex = caseIndex;
        this.items = items;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Index 0 draws the status section, 1 the expanded grid, and any other index the compact
        // list.
        switch (caseIndex) {
            case 0:
                {
                    Composer c = (Composer) param1;
                    // OR-ing 1 sets bit 0, so captured bits 8 become 9 before updateChangedFlags;
                    // param2 is not read.
                    int i3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    TorteTixStatusKt.TransponderStatusSection(items, callback, c, i3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer c = (Composer) param1;
                    int i3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    TorteTixStatusKt.ExpandedTransponderGrid(items, callback, c, i3);
                    return Unit.INSTANCE;
                }
            default: {
                Composer c = (Composer) param1;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TorteTixStatusKt.CompactTransponderList(items, callback, c, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
