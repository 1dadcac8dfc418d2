/*
 * Re-runs one of six RouteItemFilter section composables, picked by variant, with the captured
 * FilterItemSet and FilterState and the composer handed to invoke. The change mask passed to
 * invoke is unboxed and discarded. Instead, each call takes the flags stored at construction, sets
 * the low bit and passes the result through updateChangedFlags.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import filters.FilterItemSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterAndStateRecomposer implements Function2 {
    public final RouteItemFilter routeItemFilter;
    public final FilterItemSet filterItemSet;
    public final FilterState filterState;
    /**
     * Change mask captured at construction; it takes the place of the mask that invoke receives.
     */
    public final int changedFlags;
    // Selects which filter section invoke() recomposes.
    public final int variant;

    public FilterAndStateRecomposer(RouteItemFilter routeItemFilterScreen, FilterItemSet filterItemSet, FilterState filterState, int changedFlags, int variant) {
        this.variant = variant;
        this.routeItemFilter = routeItemFilterScreen;
        this.filterItemSet = filterItemSet;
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
                // Setting the low bit forces the section's shouldExecute check to run its body
                // rather than skip it.
                this.routeItemFilter.flowFilterSection(this.filterItemSet, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                this.routeItemFilter.wirelessProtocolSection(this.filterItemSet, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                this.routeItemFilter.alarmFilterSection(this.filterItemSet, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                this.routeItemFilter.accountFilterSection(this.filterItemSet, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                this.routeItemFilter.meterFilterSection(this.filterItemSet, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 5 and any other unlisted value, including negatives, land here and run
            // readFilterSection.
            default:
                this.routeItemFilter.readFilterSection(this.filterItemSet, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
