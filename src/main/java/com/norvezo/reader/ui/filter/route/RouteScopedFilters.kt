package com.norvezo.reader.ui.filter.route

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route

/**
 * Glues together other filters that are based on the content of the route:
 * The "Wireless Protocol" options, the "Scheduled Route Purpose" options, and the "Route Name" options
 */
class RouteScopedFilters private constructor (
    val timeStamp: String,
    val scheduledPurposeOptions: List<ScheduledRoutePurposeFilter>,
    val routeNameOptions: List<RouteNameFilter>,
    val availableWirelessProtocols: List<WirelessProtocolFilter>
) {

    companion object {
        @Volatile
        private var filters: RouteScopedFilters? = null

        /**
         * Returns the cached instance while the route's database timestamp is unchanged. Otherwise
         * all three option lists are rebuilt.
         */
        fun forCurrentRouteInstance(route: Route): RouteScopedFilters {
            if ((filters != null) && (filters!!.timeStamp == route.databaseTimestamp)) {
                return filters!!;
            }

            // Collect the scheduled route purpose ids used by at least one RouteItem
            val presentScheduledRoutePurposes = SparseIntArray();
            Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                presentScheduledRoutePurposes.append(it.srpid, it.srpid)
            }
            // Extract just the matching scheduled route purposes
            val filteredScheduledRoutePurposes = route.scheduledRoutePurposeDao.allScheduledRoutePurposes.values.filter{
                presentScheduledRoutePurposes.get(it.srpid,0) > 0
            }
            val scheduledPurposeOptions = filteredScheduledRoutePurposes.map {
                // A purpose without a name gets an empty title.
                val name: String = it.name ?: ""
                ScheduledRoutePurposeFilter(it.srpid, name)
            }.toList()

            // Count the route items per "routeNameIndex"
            val routeItemRouteNameIndexes = SparseIntArray();
            Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                when (it.routeNameIndex) {
                    // Items without a route name index are not counted.
                    null -> {}
                    else -> {
                        val currentNameIndex = it.routeNameIndex!!.toInt()
                        val currentNameIndexCount = routeItemRouteNameIndexes.get(currentNameIndex, 0)
                        // SparseIntArray.append falls back to put when the key is not the largest,
                        // so a repeated index overwrites its count. Three items with index 4 leave
                        // 4 -> 3.
                        routeItemRouteNameIndexes.append(currentNameIndex, currentNameIndexCount + 1)
                    }
                }
            }

            // Now get all the named routes
            val allNamedRoutes = route.routeDataDao.getAllTypes("route-names")
            // With 25 or more named routes, drop those with at most one route item
            val namedRouteFilters = allNamedRoutes.filter {
                (allNamedRoutes.size < 25) || (routeItemRouteNameIndexes.get(it.routeDataId!!, 0) > 1)
            }
            // With 30 named routes, a name used by only one item is dropped; with 24, every name
            // is kept. The id is narrowed to Short to compare with routeNameIndex.
            val filtersForNamedRoutes = namedRouteFilters.map {
                RouteNameFilter(it.routeDataId!!.toShort(), it.value)
            }.toList()

            // Wireless options come from their own cache, also keyed on the database timestamp.
            val allWirelessProtocols = WirelessProtocolsFilter.forCurrentRouteInstance(route)

            filters = RouteScopedFilters(route.databaseTimestamp, scheduledPurposeOptions, filtersForNamedRoutes, allWirelessProtocols.wirelessProtocolFilters);
            return filters!!
        }
    }
}
