package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.reader.bravarix.api.RouteFilterResult
import com.norvezo.reader.bravarix.ui.RouteFilterData

/**
 * Interface for items that need to handle filter changes.
 */
interface FilterChangeHandler {
    /**
     * Suspends, then returns the route item counts after the given filter is applied.
     */
    suspend fun onFilterChanged(filterChange: RouteFilterData): RouteFilterResult
}
