/*
 * Holds two lists and the caller's changed flags. When invoked with a Composer, it calls
 * PartialReadValidationSummary with the left list first and the right list second. It drops the
 * incoming integer and passes updateChangedFlags of the stored flags with the low bit set.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

public final class MapSectionContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final List $leftItems;
    public final List $rightItems;
    // Selects which merged lambda body runs; both currently render the same summary.
    public final int $r8$classId;

    @Override
    public final Object invoke(Object o, Object o1) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (classId) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BravaRixMapInfoWindowKt.PartialReadValidationSummary(this.$leftItems, this.$rightItems,
                        composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BravaRixMapInfoWindowKt.PartialReadValidationSummary(this.$leftItems, this.$rightItems,
                        composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Mind the argument order: flags first, then the id, then the left and right lists. The id is
     * stored as given, and any value but 0 takes the default branch.
     */
    public MapSectionContentLambda(int i, int i2, List list, List list2) {
        this.$r8$classId = i2;
        this.$leftItems = list;
        this.$rightItems = list2;
        this.$$changed = i;
    }
}
