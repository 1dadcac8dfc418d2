/*
 * Calls one of two composables that show a title and a value, chosen by caseIndex, passing on the
 * captured changed bits.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleValueContentLambda implements Function2 {
    public final int caseIndex;
    public final String title;
    public final String value;
    public final int changedBits;

    public TitleValueContentLambda(String title, String value, int changedBits, int caseIndex) {
        super();

        this.caseIndex = caseIndex;
        this.title = title;
        this.value = value;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Index 0 draws KeyValueRow from this package; any other index draws SpylineLabelWithValue
        // from another package.
        switch (caseIndex) {
            case 0:
                {
                    Composer c = (Composer) param1;
                    // Bit 0 is set on the captured bits before updateChangedFlags, so 2 becomes 3;
                    // param2 is not used, and param1 must be a Composer or the cast throws.
                    int i2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    TorteTixStatusKt.KeyValueRow(title, value, c, i2);
                    return Unit.INSTANCE;
                }
            default: {
                Composer c = (Composer) param1;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                com.norvezo.reader.spy.SpyComposablesKt.SpylineLabelWithValue(title, value, c, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
