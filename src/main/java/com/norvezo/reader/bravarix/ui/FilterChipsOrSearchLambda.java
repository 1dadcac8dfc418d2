/*
 * Restart block for one of two filter composables: actionId 0 recomposes FilterCondensedChips and
 * any other id recomposes TextSearchInActivityTitle, both with the captured FilterState.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class FilterChipsOrSearchLambda implements kotlin.jvm.functions.Function2 {
    public final int actionId;
    public final FilterState filterState;
    public final int flags;

    public FilterChipsOrSearchLambda(FilterState filterState, int flags, int actionId) {
        this.actionId = actionId;
        this.filterState = filterState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        int actionId = this.actionId;
        // The next statement unboxes the incoming flags only as a cast: a non-Integer throws
        // ClassCastException, and the value itself is not used.
        Composer composer = (Composer) composerObj;
        ((Integer) changedFlags).intValue();
        switch (actionId) {
            case 0: {
                // The flags stored at construction are reused with bit 0 set, so 4 becomes 5, and
                // passed through updateChangedFlags before the call; the default branch does the
                // same.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FilterCondensedChipsKt.FilterCondensedChips(filterState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BravaRixScreensKt.TextSearchInActivityTitle(filterState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
