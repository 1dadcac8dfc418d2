/*
 * Finds the collection methods used by the route's unfiltered items, groups them by wireless
 * protocol, and builds one filter per protocol that matches any of its methods. The result is kept
 * in a single volatile instance and reused while the route's database timestamp is unchanged.
 * RouteFilterOptions gets its protocol options from here.
 */
package route.filters

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod
import unnamed.WirelessProtocol

class WirelessProtocolFilterCache private constructor(
    val timeStamp: String,
    val wirelessProtocolFilters: List<TransponderTypeFilter>,
) {
    companion object {
        @Volatile
        private var cachedInstance: WirelessProtocolFilterCache? = null

        fun forCurrentRouteInstance(route: Route): WirelessProtocolFilterCache {
            val current = cachedInstance
            if (current != null && current.timeStamp == route.databaseTimestamp) {
                return current
            }
            val allCms = Route.getUnfilteredRouteItems().routeItemsArray.fold(SparseIntArray()) { acc, routeItemEntity ->
                acc.apply {
                    append(routeItemEntity.collectionMethod.toInt(), routeItemEntity.collectionMethod.toInt())
                }
            }
            // Works from the set of distinct methods, so each method falls into exactly one
            // protocol group.
            val collectionMethods = getAllCollectionMethods().map {
                CollectionMethod.fromCmid(it)
            }
            // Methods 1 and 2 on protocol P and method 3 on Q give two filters, with cmIds {1, 2}
            // and {3}. Both the set and groupBy keep insertion order, so filters follow the order
            // in which protocols first appear in the items.
            val groupedFilters = collectionMethods.groupBy {
                it.protocol
            }.map { (protocol, items) ->
                TransponderTypeFilter(
                    id = protocol.name,
                    cmIds = items.map { it.cmid.toShort() }.toSet(),
                    nameResourceId = protocol.nameResourceId,
                    iconResId = if (protocol == WirelessProtocol.None_Eyeball) {
                        2131231024
                    } else {
                        2131231041
                    }
                )
            }

            return WirelessProtocolFilterCache(
                timeStamp = route.databaseTimestamp, wirelessProtocolFilters = groupedFilters
            ).also { cachedInstance = it }
        }

        /**
         * Reads Route.getInstance() rather than the route passed to forCurrentRouteInstance, and
         * merges repeated methods into one entry.
         */
        fun getAllCollectionMethods(): Set<Short> {
            return Route.getInstance().unfilteredRouteItems.routeItemsArray.fold(mutableSetOf<Short>()) { acc, routeItemEntity ->
                acc.apply {
                    add(routeItemEntity.collectionMethod)
                }
            }
        }
    }
}
