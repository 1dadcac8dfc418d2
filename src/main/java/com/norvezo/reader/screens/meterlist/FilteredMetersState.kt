/*
 * Keeps the meter list's filter set, sort order, sort direction and panel UI flags in Compose
 * MutableStates, loaded from and saved to ReaderConfig under readerConfigName. Writes to
 * filterSet, sortOrder or sortDirection go through change handlers, which reapply filters to
 * Route's filtered route items and then persist the result. A forever-registered LiveData observer
 * on those items' events keeps filteredMeterCount current, so onCleared must be called to detach
 * it. applyFilter, expandOrCollapse and onBackPressed move filterMode between its four values.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import com.norvezo.common.config.MetersFiltersAndSortOrder
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.filters.EmptyFilter
import com.norvezo.common.filters.FilterSet
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.common.model.SortDirection
import com.norvezo.common.model.route.Route
import com.norvezo.reader.utils.withChangeCallback

/**
 * filterTree is used only at construction, as the tree handed to
 * ReaderConfig.getFiltersAndSortOrder.
 */
class FilteredMetersState(
    val readerConfigName: String = "NONE",
    filterTree: MeterFilter = EmptyFilter.instance
) {
    enum class FilterMode {
        NoFilter,
        FilterExpanded,
        FilterCollapsed,
        TextSearch;
    }

    /**
     * settings holds what init loaded. saveSettings writes to ReaderConfig without assigning this
     * field, so it can lag behind the stored values.
     */
    var settings: MetersFiltersAndSortOrder
    private var filterSetState: MutableState<FilterSet>
    private var sortOrderState: MutableState<RouteItemsSortOrder>
    private var sortDirectionState: MutableState<SortDirection>
    private var filterModeState: MutableState<FilterMode>
    private var instructionPanelVisibleState: MutableState<Boolean>
    private var filteredMeterCountState: MutableState<Int>
    private var totalMeterCountState: MutableState<Int>
    private var optionsMenuExpandedState: MutableState<Boolean>

    /**
     * This is invoked only after a filter set change, not after a sort order or direction change.
     */
    var filterChangedObserver: (() -> Unit)? = null
    /**
     * The observer re-reads only the filtered count. totalMeterCount is set once in init and not
     * refreshed here.
     */
    private val routeItemsObserver = Observer<Any?> {
        filteredMeterCount = Route.getFilteredRouteItems().filteredMeterCount
    }
    /**
     * events is captured once at construction, so onCleared removes the observer from the same
     * object it was added to.
     */
    private val events = Route.getFilteredRouteItems().events

    init {
        settings = ReaderConfig.getFiltersAndSortOrder(readerConfigName, filterTree)
        // On first use, the selected filters are cleared and the settings are marked initialized.
        // They are saved at once so that later constructions read the stored copy.
        if (!settings.initialized) {
            settings = settings.copy(
                initialized = true,
                filterSet = settings.filterSet.copy(selectedFilters = emptySet())
            )
            ReaderConfig.saveFiltersAndSortOrder(readerConfigName, settings)
        }
        // Each state is created with its stored value before the callback wrapper is added.
        // Building the object therefore does not run the handlers, which is why the filters are
        // applied explicitly below.
        filterSetState = mutableStateOf(settings.filterSet).withChangeCallback { onFilterSetChanged(it) }
        sortOrderState = mutableStateOf(settings.sortOrder).withChangeCallback { onSortOrderChanged(it) }
        sortDirectionState = mutableStateOf(settings.sortDirection).withChangeCallback { onSortDirectionChanged(it) }
        // At startup the filter panel is never expanded. An empty set gives NoFilter and anything
        // else gives FilterCollapsed.
        filterModeState = mutableStateOf(if (settings.filterSet.isEmpty()) FilterMode.NoFilter else FilterMode.FilterCollapsed).withChangeCallback { onFilterPanelModeChanged(it) }
        instructionPanelVisibleState = mutableStateOf(false)
        filteredMeterCountState = mutableStateOf(0)
        totalMeterCountState = mutableStateOf(0)
        optionsMenuExpandedState = mutableStateOf(false)

        Route.getFilteredRouteItems().applyFilters(
            requestedFilter = settings.filterSet,
            newSortOrder = settings.sortOrder,
            newSortDirection = settings.sortDirection
        )

        // If getInstance returns null, both counts stay at 0 until the observer fires, and the
        // total count stays 0 after that.
        Route.getInstance()?.apply {
            filteredMeterCount = filteredRouteItems.filteredMeterCount
            totalMeterCount = unfilteredRouteItems.unfilteredMeterCount
        }

        // observeForever has no lifecycle owner, so the registration lasts until onCleared removes
        // it.
        events.observeForever(routeItemsObserver)
    }

    private fun onFilterPanelModeChanged(newFilterMode: FilterMode) {
        filteredMetersLog.debug("Filter mode = $filterMode")
    }

    private fun onFilterSetChanged(newFilterSet: FilterSet) {
        val routeItems = Route.getFilteredRouteItems()
        // Clearing every filter turns FilterCollapsed into NoFilter. An expanded panel or a text
        // search keeps its mode. The mode is updated before filters are applied, saved and
        // reported.
        if (newFilterSet.isEmpty()) if (filterMode == FilterMode.FilterCollapsed) filterMode = FilterMode.NoFilter
        routeItems.applyFilters(newFilterSet, sortOrder, sortDirection)
        saveSettings()
        filterChangedObserver?.invoke()
    }

    private fun onSortDirectionChanged(newSortDirection: SortDirection) {
        Route.getFilteredRouteItems().applyFilters(filterSet, sortOrder, newSortDirection)
        saveSettings()
    }

    private fun onSortOrderChanged(newSortOrder: RouteItemsSortOrder) {
        Route.getFilteredRouteItems().applyFilters(filterSet, newSortOrder, sortDirection)
        saveSettings()
    }

    /**
     * The saved values come from the route items' current filter and sort, not from this object's
     * states. Each handler calls this after applyFilters, so it stores what was just applied.
     */
    fun saveSettings() {
        val newSettings = Route.getFilteredRouteItems().run {
            MetersFiltersAndSortOrder(
                initialized = true,
                filterSet = currentFilter.filterSet,
                sortOrder = sortOrder,
                sortDirection = sortDirection
            )
        }
        ReaderConfig.saveFiltersAndSortOrder(readerConfigName, newSettings)
    }

    /**
     * This only sets the mode, because every filterSet write has already reapplied the filters.
     * For example, a non-empty set gives FilterCollapsed.
     */
    fun applyFilter() {
        filterMode = if (filterSet.isEmpty()) FilterMode.NoFilter else FilterMode.FilterCollapsed
    }

    /**
     * This toggles the panel. From FilterExpanded with an empty set it goes to NoFilter; from
     * NoFilter, FilterCollapsed or TextSearch it goes to FilterExpanded.
     */
    fun expandOrCollapse() {
        if (filterMode == FilterMode.FilterExpanded) {
            filterMode = if (filterSet.isEmpty()) FilterMode.NoFilter else FilterMode.FilterCollapsed
        } else {
            filterMode = FilterMode.FilterExpanded
        }
    }

    /**
     * This and the following properties read and write the backing Compose states, so composables
     * that read them recompose on change. For the three wrapped states, a write also reaches its
     * handler.
     */
    var filterSet: FilterSet
        get() = filterSetState.value
        set(value) { filterSetState.value = value }

    var sortOrder: RouteItemsSortOrder
        get() = sortOrderState.value
        set(value) { sortOrderState.value = value }

    var sortDirection: SortDirection
        get() = sortDirectionState.value
        set(value) { sortDirectionState.value = value }

    var filterMode: FilterMode
        get() = filterModeState.value
        set(value) { filterModeState.value = value }

    var instructionPanelVisible: Boolean
        get() = instructionPanelVisibleState.value
        set(value) { instructionPanelVisibleState.value = value }

    var optionsMenuExpanded: Boolean
        get() = optionsMenuExpandedState.value
        set(value) { optionsMenuExpandedState.value = value }

    var filteredMeterCount: Int
        get() = filteredMeterCountState.value
        set(value) { filteredMeterCountState.value = value }

    var totalMeterCount: Int
        get() = totalMeterCountState.value
        set(value) { totalMeterCountState.value = value }

    /**
     * Returns true when the press was consumed. The options menu closes first: with the menu open
     * and the panel expanded, one press closes only the menu and a second press collapses the
     * panel.
     */
    fun onBackPressed(): Boolean {
        return when {
            optionsMenuExpanded -> {
                optionsMenuExpanded = false
                true
            }
            filterMode == FilterMode.TextSearch || filterMode == FilterMode.FilterExpanded -> {
                filterMode = if (filterSet.isEmpty()) FilterMode.NoFilter else FilterMode.FilterCollapsed
                true
            }
            else -> false
        }
    }

    fun onCleared() {
        events?.removeObserver(routeItemsObserver)
    }
}
