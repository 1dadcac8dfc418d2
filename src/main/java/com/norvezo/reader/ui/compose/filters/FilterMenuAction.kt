/*
 * Maps an integer code to one read or change of a shared FilteredMetersState, so one class serves
 * as each callback. Codes 0 and 1 return a Boolean; the rest change state and return Unit.
 */
package com.norvezo.reader.ui.compose.filters

import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.FilterExpanded
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.NoFilter
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.TextSearch

class FilterMenuAction(private val state: FilteredMetersState, private val action: Int) : () -> Any
{
    override fun invoke(): Any {
        when (action) {
            0 -> return state.filterMode != NoFilter
            1 -> return state.filterMode == FilterExpanded
            2 -> state.filterMode = FilterExpanded
            3 -> state.filterSet = state.filterSet.copy(activeFilter = null)
            4 -> state.expandOrCollapse()
            5 -> state.applyFilter()
            6 -> state.optionsMenuExpanded = !state.optionsMenuExpanded
            7 -> state.applyFilter()
            // Empties the search text before reapplying, so the refilter runs without it.
            8 -> {
                state.filterSet = state.filterSet.copy(searchText = "")
                state.applyFilter()
            }
            9 -> state.filterMode = TextSearch
            else -> state.optionsMenuExpanded = false
        }
        // Any unknown code closes the options menu and also returns here.
        return Unit
    }
}
