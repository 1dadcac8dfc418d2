/*
 * One callback type serves many filter-panel controls. The action code fixed at construction
 * chooses which FilteredMetersState field receives a picked value, and the value is cast to that
 * field's type. Most codes replace one field of filterSet with a copy and keep the rest. Code 9
 * ignores its argument and applies the filter, and any code outside 0 to 10 sets
 * optionsMenuExpanded. A value of the wrong type for its code throws at the cast.
 */
package com.norvezo.reader.ui.compose.filters

import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.common.model.SortDirection
import com.norvezo.common.model.dao.SearchType
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import org.joda.time.DateTime

/**
 * Writes a value picked in the filter panel into [state]; [action] selects the setting it updates.
 */
internal class MeterFilterUpdater(
    private val state: FilteredMetersState,
    private val action: Int,
) : (Any?) -> Unit {
    /**
     * Needed because the Set<String> casts can check only that the value is a Set, not its
     * elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        update: Any?,
    ) {
        when (action) {
            0 -> {
                state.sortOrder = update as RouteItemsSortOrder
            }

            1 -> {
                state.sortDirection = update as SortDirection
            }

            2 -> {
                state.filterSet = state.filterSet.copy(
                    textFields = update as Set<String>,
                )
            }

            3 -> {
                state.filterSet = state.filterSet.copy(searchType = update as SearchType)
            }

            4 -> {
                state.filterSet = state.filterSet.copy(
                    meterTags = update as Set<String>,
                )
            }

            // Codes 5 and 7 both write statuses, so either control replaces the same set.
            5, 7 -> {
                state.filterSet = state.filterSet.copy(
                    statuses = update as Set<String>,
                )
            }

            6 -> {
                // A null date clears endDate. Any time on a picked day becomes 23:59:59.999 of
                // that day, in the DateTime's own zone.
                val time = update as DateTime?
                // Include the whole chosen day.
                state.filterSet = state.filterSet.copy(
                    endDate = time?.withTime(23, 59, 59, 999),
                )
            }

            8 -> {
                state.filterSet = state.filterSet.copy(
                    searchText = update as String,
                )
            }

            9 -> {
                // Search action of the search text field.
                state.applyFilter()
            }

            10 -> {
                val result = update as BarcodeResult
                // A blank scan leaves the current search text, and the filter is not applied here
                // in either case.
                if (result.printedBarcodeValue.isNotBlank()) {
                    state.filterSet = state.filterSet.copy(
                        searchText = result.printedBarcodeValue,
                    )
                }
            }

            else -> {
                // Any code above 10 or below 0 must pass a Boolean, or the cast throws.
                state.optionsMenuExpanded = update as Boolean
            }
        }
    }
}
