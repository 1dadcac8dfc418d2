/*
 * Re-runs one of two composables with the FilterState captured at creation. Variant 0 draws the
 * condensed filter chips, and any other variant draws the text search in the activity title. The
 * Composer comes from the call, while the changed flags come from construction.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class FilterChipsContent implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final FilterState filterState;
    public final int changedFlags;

    public FilterChipsContent(FilterState filterState, int changedFlags, int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // The stored flags are ORed with 1 and passed through
                // RecomposeScopeImplKt.updateChangedFlags; the default branch treats them the same
                // way for the title search.
                FilterCondensedChipsKt.FilterCondensedChips(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                BravaRixScreensKt.TextSearchInActivityTitle(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
