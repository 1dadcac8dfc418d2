package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.reader.bravarix.ui.VisibleBravaRixFilter;

import kotlin.coroutines.Continuation;

import walkbydata.RouteItemCounts;

/**
 * Interface for items that need to handle filter changes.
 */
public interface FilterChangeHandler {
    /**
     * Suspends, then returns the route item counts after the given filter is applied.
     */
    Object onFilterChanged(VisibleBravaRixFilter filter, Continuation<? super RouteItemCounts> continuation);
}
