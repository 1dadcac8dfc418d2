/*
 * Gathers the filter choices shown for the current route: scheduled purposes, route names and
 * wireless protocols. Each choice is limited to values that the route's unfiltered items actually
 * use. Like the other filter caches, it keeps one volatile instance and rebuilds it only when the
 * route's database timestamp changes. Purposes and names come from the route's DAOs and are
 * checked against lookups built from the items. The protocol list is taken from
 * WirelessProtocolFilterCache.
 */
package route.filters

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route

class RouteFilterOptions private constructor(
    val timeStamp: String,
    val scheduledPurposeOptions: List<ScheduledPurposeFilter>,
    val routeNameOptions: List<RouteNameFilter>,
    val availableWirelessProtocols: List<TransponderTypeFilter>
) {
    companion object {
        @Volatile
        private var cachedInstance: RouteFilterOptions? = null

        fun forCurrentRouteInstance(route: Route): RouteFilterOptions? {
            val current = cachedInstance
            if (current != null && current.timeStamp == route.databaseTimestamp) {
                return current
            }
            // Maps each srpid to itself and works as a presence set; append falls back to put for
            // keys that are not ascending, so repeated srpids are fine.
            val availableSchedulesDortIds =
                Route.getUnfilteredRouteItems().routeItemsArray.fold(SparseIntArray()) { acc, routeItemEntity ->
                    acc.apply {
                        append(routeItemEntity.srpid, routeItemEntity.srpid)
                    }
                }
            val availableSchedules = route.scheduledRoutePurposeDao.getAllScheduledRoutePurposes().values.mapNotNull {
                // A missing key reads as 0, so only positive srpids can pass this check.
                if (availableSchedulesDortIds[it.srpid] > 0) {
                    // A purpose with a null name is still offered, labelled with an empty string.
                    ScheduledPurposeFilter(it.srpid, it.name ?: "")
                } else {
                    null
                }
            }
            // Counts items per routeNameIndex, because a missing key reads as 0 and each hit
            // stores count plus one; indices 4, 4, 7 give {4: 2, 7: 1}.
            val availableRoutesCount =
                SparseIntArray().apply {
                    Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                        it.routeNameIndex?.let {
                            append(it.toInt(), get(it.toInt()) + 1)
                        }
                    }
                }
            // With 25 or more route names, only those used by more than one item are offered.
            val rawRouteNameOptions = route.routeDataDao.getAllTypes("route-names")
            val availableRoutes = rawRouteNameOptions.mapNotNull {
                // With 30 names, a name used by one item is dropped and one used by two is kept;
                // with 24 names, every name is kept. A null routeDataId throws.
                if (rawRouteNameOptions.size < 25 || availableRoutesCount.get(it.routeDataId!!) > 1) {
                    RouteNameFilter(id = it.routeDataId!!.toShort(), routeName = it.value)
                } else {
                    null
                }
            }
            // The protocol list has its own timestamp-keyed cache, so both caches refresh on the
            // same timestamp change.
            return RouteFilterOptions(
                timeStamp = route.databaseTimestamp,
                scheduledPurposeOptions = availableSchedules,
                routeNameOptions = availableRoutes,
                availableWirelessProtocols = WirelessProtocolFilterCache.forCurrentRouteInstance(route).wirelessProtocolFilters
            ).also { cachedInstance = it }
        }
    }
}
