/*
 * Builds one collection-method filter for each distinct method found among the route's unfiltered
 * items, and keeps the result. A single volatile instance is reused while the route's database
 * timestamp stays the same. When the timestamp changes, the list is rebuilt and replaces the
 * cached instance.
 */
package route.filters

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod

class RouteFilterCache private constructor(
    val timeStamp: String,
    val collectionMethodFilters: List<CollectionMethodFilter2>,
) {
    companion object {
        @Volatile
        private var cachedInstance: RouteFilterCache? = null

        fun forCurrentRouteInstance(route: Route): RouteFilterCache {
            val current = cachedInstance
            // Reuse depends only on the timestamps being equal; the route's items are not read
            // again in that case.
            if (current != null && current.timeStamp == route.databaseTimestamp) {
                return current
            }
            val allCms = Route.getUnfilteredRouteItems().routeItemsArray.fold(SparseIntArray()) { acc, routeItemEntity ->
                acc.apply {
                    append(routeItemEntity.collectionMethod.toInt(), routeItemEntity.collectionMethod.toInt())
                }
            }
            // Each distinct cmid gives exactly one filter, named through its CollectionMethod
            // lookup; items with methods 3, 3 and 5 give two filters.
            val filters = getAllCollectionMethods().map {
                val method = CollectionMethod.fromCmid(it)
                CollectionMethodFilter2(method.cmid.toShort(), method.nameResourceId)
            }

            return RouteFilterCache(
                timeStamp = route.databaseTimestamp,
                collectionMethodFilters = filters
            ).also { cachedInstance = it }
        }

        /**
         * Reads the items of Route.getInstance(), not the route argument; the set merges duplicate
         * methods, and an empty item list gives no filters.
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
