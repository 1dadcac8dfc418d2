package com.norvezo.reader.driveby.ui.turnbyturn

import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.ui.filter.Filters
import route.filters.WirelessProtocolFilterCache
import java.util.HashSet

/**
 * In the TBT context, the interaction between the actual filters selected/unselected and the filter
 * mode is complicated by the need for us to selectively add the wireless filters and remove only
 * those after exiting TBT mode (so that we don't undo other filters the user may have set).
 *
 * So, we record the original filter mode before starting TBT mode, and instead simply change it to
 * none.
 *
 * When we stop TBT mode, we restore the original filter mode.
 */
class TbtFilterController(
    val mapBoxViewModel: MapBoxViewModel
)
{
    /**
     * This stays null until the first start, so a stop without a start leaves the filter mode
     * unchanged.
     */
    private var savedFilterMode: FilteredMetersState.FilterMode? = null
    /**
     * Holds only the filters this controller added on start, so stopping never removes filters the
     * user had already chosen.
     */
    private val pendingFilters = HashSet<Any>()


    fun onStarted(started: Boolean)
    {
        val config = TBTConfig.INSTANCE.mapInstructionsConfig.filterConfig
        val filteredMetersState = mapBoxViewModel.filteredMetersState

        if (config.autoFilter)
        {
            if (started)
            {
                // Cleared so that filters from a previous session are not removed twice or
                // wrongly.
                pendingFilters.clear()

                val wirelessProtocolFilters = WirelessProtocolFilterCache.forCurrentRouteInstance(Route.getInstance())
                var newSelectedFilters = filteredMetersState.filterSet.selectedFilters
                wirelessProtocolFilters.wirelessProtocolFilters.forEach {
                    // The "None_Eyeball" protocol filter is never added.
                    if(it.id == "None_Eyeball")
                    {
                        return@forEach
                    }

                    // Filters that are already selected are not recorded, so they survive the
                    // stop.
                    if(it !in newSelectedFilters)
                    {
                        newSelectedFilters = newSelectedFilters.plus(it)
                        pendingFilters.add(it)
                    }
                }

                if (Filters.unreadFilter !in newSelectedFilters)
                {
                    newSelectedFilters = newSelectedFilters.plus(Filters.unreadFilter)
                    pendingFilters.add(Filters.unreadFilter)
                }

                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(
                    selectedFilters = newSelectedFilters
                )

                mapBoxViewModel.meterFilterRemovalDelaySeconds = config.filterOutDelaySeconds
            }
            else
            {
                var filters = filteredMetersState.filterSet.selectedFilters

                // On stop, only the filters this controller added on start are removed.
                filters = filters.minus(filters.filter { it in pendingFilters })

                if (pendingFilters.contains(Filters.wirelessFilter))
                {
                    filters = filters.minus(Filters.wirelessFilter)
                }

                if (pendingFilters.contains(Filters.unreadFilter))
                {
                    filters = filters.minus(Filters.unreadFilter)
                }

                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(
                    selectedFilters = filters
                )

                pendingFilters.clear()
                // Resets the delay that was set from config on start.
                mapBoxViewModel.meterFilterRemovalDelaySeconds = 0
            }
        }

        // The filter mode is saved and cleared whether or not autoFilter is on. A second start
        // before a stop would save NoFilter.
        if(started)
        {
            savedFilterMode = filteredMetersState.filterMode

            filteredMetersState.filterMode = FilteredMetersState.FilterMode.NoFilter
        }
        else
        {
            // Restore the filter mode we were using before starting nav
            savedFilterMode?.let{
                filteredMetersState.filterMode = it
            }
        }
    }
}
