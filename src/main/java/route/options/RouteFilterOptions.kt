/*
 * Collects the scheduled-purpose, route-name and wireless-protocol filters offered for a route and
 * caches them, reusing the cached instance while route.databaseTimestamp is unchanged. A scheduled
 * purpose gets a filter only if some unfiltered route item uses it. Route names are thinned by how
 * many items use them once there are many. Wireless protocol options come from
 * WirelessProtocolFilterSet, which keeps its own cache.
 */
package route.options

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route

class RouteFilterOptions private constructor(
    val timeStamp: String,
    val scheduledPurposeOptions: List<ScheduledRoutePurposeFilter>,
    val routeNameOptions: List<RouteNameFilter>,
    val availableWirelessProtocols: List<WirelessProtocolFilter>
) {
    companion object {
        @Volatile
        private var CACHED_INSTANCE: RouteFilterOptions? = null

        fun forCurrentRouteInstance(route: Route): RouteFilterOptions {
            val cached = CACHED_INSTANCE

            if (cached != null && cached.timeStamp == route.databaseTimestamp) {
               return cached
            }

            // Marks each scheduled purpose id seen on an unfiltered item, storing the id as its
            // own value for the > 0 check below.
            val usabelScheduledPurposes = SparseIntArray().apply {
                Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                   append(it.srpid, it.srpid)
                }
            }

            // Scheduled Route filter builder
            val schudledRoutePurposesFilters = route.scheduledRoutePurposeDao.allScheduledRoutePurposes.values.mapNotNull {
                if (usabelScheduledPurposes.get(it.srpid, 0) > 0) {
                    // A purpose with a null name gets an empty title.
                    ScheduledRoutePurposeFilter(it.srpid, it.name ?: "")
                } else {
                    null
                }
            }

            // Route Names Filters
            val usabelRouteNames = SparseIntArray().apply {
                Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                    // Counts items per route name index and skips items with no index; for
                    // example, three items with index 4 leave 4 mapped to 3.
                    it.routeNameIndex?.run { append(toInt(), get(toInt(), 0) + 1)  }
                }
            }

            val routeNames = route.routeDataDao.getAllTypes("route-names")

            val routeNameFilters = routeNames.mapNotNull {
                // With fewer than 25 names every name is offered; from 25 on, only names used by
                // at least two items are kept, so with 30 names a name used once is dropped. A
                // null routeDataId throws here.
                if (routeNames.size < 25 || usabelRouteNames.get(it.routeDataId!!, 0) > 1) {
                    RouteNameFilter(it.routeDataId!!.toShort(), it.value)
                } else {
                    null
                }
            }

            // Shares the wireless protocol set's own timestamp cache.
            val wirelessProtocolFilters = WirelessProtocolFilterSet.forCurrentRouteInstance(route).wirelessProtocolFilters

            return RouteFilterOptions(route.databaseTimestamp, schudledRoutePurposesFilters, routeNameFilters, wirelessProtocolFilters).also { CACHED_INSTANCE = it }
        }
    }
}
