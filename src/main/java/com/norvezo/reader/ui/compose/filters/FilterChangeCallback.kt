/*
 * Routes every filter-panel change through one callback type: each instance is fixed to a caseId,
 * and invoke casts its single argument to the type that case expects and writes it into the shared
 * FilteredMetersState. Most cases replace filterSet with a copy that changes one field, while
 * others set sort order, sort direction or the options menu flag, or call applyFilter, which
 * ignores the argument.
 */
package com.norvezo.reader.ui.compose.filters

import com.norvezo.common.filters.FilterSet
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.common.model.SortDirection
import com.norvezo.common.model.dao.SearchType
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import org.joda.time.DateTime

class FilterChangeCallback(
    val filteredMetersState: FilteredMetersState,
    val caseId: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Casting p1 to the wrong type throws ClassCastException; the Set casts are unchecked, so
        // element types are not verified. Any caseId outside 0 to 10, negative ones included,
        // falls to the options-menu branch and needs a Boolean.
        when (caseId) {
            0 -> {
                val action = p1 as Set<String>
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(textFields = action)
            }

            1 -> {
                val action = p1 as SearchType
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(searchType = action)
            }

            2 -> {
                val action = p1 as Set<String>
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(optionFilters = action)
            }

            3 -> {
                val action = p1 as Set<String>
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(filters = action)
            }

            4 -> {
                // withTime keeps the day and replaces the time, so 08:30 becomes 23:59:59.999; a
                // null argument clears dateTo.
                val action = p1 as DateTime?
                // The end date covers the whole selected day
                filteredMetersState.filterSet =
                    filteredMetersState.filterSet.copy(dateTo = action?.withTime(23, 59, 59, 999))
            }

            5 -> filteredMetersState.sortOrder = (p1 as RouteItemsSortOrder)
            6 -> filteredMetersState.sortDirection = (p1 as SortDirection)
            7 -> {
                val action = p1 as Set<String>
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(filters = action)
            }

            8 -> {
                val action = p1 as String
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(searchText = action)
            }

            9 -> filteredMetersState.applyFilter()
            10 -> {
                val action = p1 as BarcodeResult
                if (action.printedBarcodeValue.isNotBlank()) {
                    filteredMetersState.filterSet =
                        filteredMetersState.filterSet.copy(searchText = action.printedBarcodeValue)
                }
            }

            else -> filteredMetersState.optionsMenuExpanded = (p1 as Boolean)
        }
    }
}
