/*
 * Flow collector that reruns FilterState's current filters on every Unit emission and ignores the
 * emitted value.
 */
package com.norvezo.reader.bravarix.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FilterStateApplyCollector implements FlowCollector<Unit> {

    public final FilterState filterState;

    public FilterStateApplyCollector(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public Object emit(Unit unit, Continuation<? super Unit> continuation) {
        // The accessor's return, either a result or the coroutine suspension marker, is passed up
        // unchanged.
        return FilterState._access$applyCurrentFilters(filterState, continuation);
    }
}
