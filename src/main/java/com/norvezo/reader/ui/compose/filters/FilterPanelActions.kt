/*
 * Function objects that the filter panel calls for clicks and visibility checks, each holding the
 * same FilteredMetersState and reading or writing its filterMode, filterSet or
 * optionsMenuExpanded. ClearAllClick, OnTextSearchFilterClick and OnSaveSearchParam end by calling
 * applyFilter, while the other setters only change the state. The two Boolean-returning classes
 * decide what to show from filterMode alone.
 */
package com.norvezo.reader.ui.compose.filters

import com.norvezo.reader.screens.meterlist.FilteredMetersState

internal class FilterPanelActions(
    private val state: FilteredMetersState,
) : () -> Unit {

    /**
     * Delegates the toggle to expandOrCollapse on the shared state, and no mode is set here.
     */
    override fun invoke() {
        state.apply {
            expandOrCollapse()
        }
    }

    class AddTextSearchChip(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.filterMode =
                FilteredMetersState.FilterMode.TextSearch
        }
    }

    /** Clears the end-date filter. */
    class RemoveChip(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            val currentSet = state.filterSet
            // A copy is written back, so every other field of filterSet keeps its value;
            // applyFilter is not called.
            state.filterSet = currentSet.copy(endDate = null)
        }
    }

    class ClearAllClick(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.apply {
                // Only searchText is emptied, and dates, tags and statuses stay. applyFilter then
                // runs on the result so the cleared text takes effect.
                filterSet = filterSet.copy(
                    searchText = "",
                )
                applyFilter()
            }
        }
    }

    class OnShowActiveFiltersEnabled(
        private val state: FilteredMetersState,
    ) : () -> Boolean {
        override fun invoke(): Boolean {
            // True in every mode other than NoFilter, so both TextSearch and FilterExpanded count
            // as active.
            return state.filterMode != FilteredMetersState.FilterMode.NoFilter
        }
    }

    class OnShowAdditionalFiltersExpand(
        private val state: FilteredMetersState,
    ) : () -> Boolean {
        override fun invoke(): Boolean {
            // True only in FilterExpanded; TextSearch counts as not expanded.
            return state.filterMode == FilteredMetersState.FilterMode.FilterExpanded
        }
    }

    class OnShowAdditionalFiltersClick(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.apply {
                // Sets the mode rather than toggling it, so a second click leaves the panel
                // expanded.
                filterMode = FilteredMetersState.FilterMode.FilterExpanded
            }
        }
    }

    class OnTextSearchFilterClick(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.apply {
                applyFilter()
            }
        }
    }

    class OnSaveSearchParam(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.applyFilter()
        }
    }

    class OnOptionsMenuClick(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.apply {
                // Flips the flag, so each click opens a closed menu or closes an open one.
                optionsMenuExpanded = !optionsMenuExpanded
            }
        }
    }

    class OnOptionsMenuDismiss(
        private val state: FilteredMetersState,
    ) : () -> Unit {
        override fun invoke() {
            state.apply {
                // Always closes the menu, whatever its state before.
                optionsMenuExpanded = false
            }
        }
    }

}
