/*
 * Suspending contract mapping changed route filter data to a possibly null result.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.reader.bravarix.api.RouteFilterResult
import com.norvezo.reader.bravarix.ui.RouteFilterData

interface IFilterListener {
    suspend fun onFilterChanged(routeFilterData: RouteFilterData): RouteFilterResult?
}
