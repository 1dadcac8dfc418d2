package com.norvezo.reader.driveby.ui.turnbyturn

import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode
import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.ui.filter.Filters
import route.options.WirelessProtocolFilter
import route.options.WirelessProtocolFilterSet

/**
 * Applies and removes wireless protocol and "unread only" filters during turn-by-turn/drive-by
 * navigation based on [TBTConfig] (auto-filter to not read, eyeball, etc., and filter-out delay).
 */
class FilterController(
	val mapBoxViewModel: MapBoxViewModel
) {
	/**
	 * Set on every start and kept after stop, so a stop without an earlier start leaves the filter
	 * mode untouched.
	 */
	private var previousFilterMode: FilterMode? = null
	/**
	 * Holds only filters this controller added, so filters the user had already selected survive
	 * removal on stop.
	 */
	private val pendingFilters = HashSet<MeterFilter>()

	/**
	 * Applies or removes the auto filters first (when auto-filter is configured), then switches
	 * the filter mode: on start the current mode is saved and replaced by NoFilter, on stop the
	 * saved mode is restored.
	 */
	fun onStarted(isStarted: Boolean) {
		val filterConfig = TBTConfig.INSTANCE.mapInstructionsConfig.filterConfig
		val autoFilter: Boolean = filterConfig.autoFilter
		val stateModel: FilteredMetersState = mapBoxViewModel.filteredMetersState

		// When auto-filter is off, filters are neither added nor removed. Only the filter mode is
		// switched.
		if (autoFilter) {
			if (isStarted) {
				applyFiltersOnStart(stateModel)
				// Delay before filtered-out meters are removed from the map
				mapBoxViewModel.meterFilterRemovalDelaySeconds = filterConfig.filterOutDelaySeconds
			} else {
				removePendingFiltersOnStop(stateModel)
				mapBoxViewModel.meterFilterRemovalDelaySeconds = 0
			}
		}

		// Apply filter mode after filters
		if (isStarted) {
			previousFilterMode = stateModel.filterMode
			stateModel.filterMode = FilterMode.NoFilter
		} else if (previousFilterMode != null) {
			stateModel.filterMode = previousFilterMode!!
		}
	}

	private fun applyFiltersOnStart(stateModel: FilteredMetersState) {
		pendingFilters.clear()

		val currentRouteFilterSet = WirelessProtocolFilterSet.forCurrentRouteInstance(Route.getInstance())
		var updatedFilters = stateModel.filterSet.selectedFilters

		// Add eyeball & walk-by filters if configured
		if (Route.getInstance().isAutoFilterEyeballMetersTurnByTurn()) {
			currentRouteFilterSet.wirelessProtocolFilters.forEach { filter ->
				// Skip the "None_Eyeball" filter
				if (filter.id != "None_Eyeball" && !updatedFilters.contains(filter)) {
					updatedFilters = updatedFilters.plus(filter)
					pendingFilters.add(filter)
				}
			}
		}

		// Add "unreadFilter" if not already present
		if (!updatedFilters.contains(Filters.unreadFilter)) {
			updatedFilters = updatedFilters.plus(Filters.unreadFilter)
			pendingFilters.add(Filters.unreadFilter)
		}

		// Update filter set
		stateModel.filterSet = stateModel.filterSet.copy(selectedFilters = updatedFilters)
	}

	private fun removePendingFiltersOnStop(stateModel: FilteredMetersState) {
		// Removes only the filters added at start, then forgets them so a later stop removes
		// nothing.
		val updatedFilters = stateModel.filterSet.selectedFilters - pendingFilters
		stateModel.filterSet = stateModel.filterSet.copy(selectedFilters = updatedFilters)
		pendingFilters.clear()
	}
}
