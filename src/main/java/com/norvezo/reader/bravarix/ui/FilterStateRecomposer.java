/*
 * Re-runs one of eight RouteItemFilter section composables that take only a FilterState, picked by
 * variant, with the composer handed to invoke. It works like FilterAndStateRecomposer, but for
 * sections without a FilterItemSet. The mask passed to invoke is unboxed and dropped, and each
 * call uses the stored flags with the low bit set, passed through updateChangedFlags.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterStateRecomposer implements Function2 {
    public final RouteItemFilter routeItemFilter;
    public final FilterState filterState;
    /**
     * Change mask captured at construction and reused on every invoke.
     */
    public final int changedFlags;
    // Selects which filter section invoke() recomposes.
    public final int variant;

    public FilterStateRecomposer(RouteItemFilter routeItemFilterScreen, FilterState filterState, int changedFlags, int variant) {
        this.variant = variant;
        this.routeItemFilter = routeItemFilterScreen;
        this.filterState = filterState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (i) {
            case 0:
                // OR-ing 1 sets the force bit, so the section's body runs instead of being
                // skipped.
                this.routeItemFilter.searchTermsFilterSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                this.routeItemFilter.routeNameFilterSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                this.routeItemFilter.sortOrderFilterSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                // Variant 3 calls the section named Default, not the switch's default branch.
                this.routeItemFilter.Default(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                this.routeItemFilter.dueDateFilterSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                this.routeItemFilter.chipsFilterSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                this.routeItemFilter.schedulePurposeFilterSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 7 and any unlisted value, negatives included, run textSearchFieldsSection.
            default:
                this.routeItemFilter.textSearchFieldsSection(this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
