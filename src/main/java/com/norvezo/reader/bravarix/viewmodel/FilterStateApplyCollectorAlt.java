/*
 * Flow collector that, like FilterStateApplyCollector, reapplies FilterState's current filters
 * each time a Unit is emitted.
 */
package com.norvezo.reader.bravarix.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FilterStateApplyCollectorAlt implements FlowCollector<Unit>{

    public final FilterState filterState;

    public FilterStateApplyCollectorAlt(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public Object emit(Unit unit, Continuation<? super Unit> continuation) {
        // Returns the accessor's result as is, so a suspension there suspends this emit too.
        return FilterState._access$applyCurrentFilters(filterState, continuation);
    }
}
