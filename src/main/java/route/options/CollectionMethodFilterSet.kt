/*
 * Builds one CollectionMethodFilter2 per distinct collection method found among the unfiltered
 * route items and caches the result process-wide. forCurrentRouteInstance returns the cached set
 * while its timeStamp equals route.databaseTimestamp, and otherwise rebuilds the set and replaces
 * the cache. Each filter takes its id and string resource from CollectionMethod.fromCmid.
 */
package route.options

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod

class CollectionMethodFilterSet private constructor(
    val timeStamp: String,
    val collectionMethodFilters: List<CollectionMethodFilter2>
) {
    companion object {
        @Volatile
        private var CACHED_INSTANCE: CollectionMethodFilterSet? = null

        fun forCurrentRouteInstance(route: Route): CollectionMethodFilterSet {
            val cached = CACHED_INSTANCE

            // Any change of databaseTimestamp makes a rebuild; an equal timestamp string reuses
            // the cached set.
            if (cached != null && cached.timeStamp == route.databaseTimestamp) {
                return cached
            }

            val usabelCollectionMethods = SparseIntArray().apply {
                Route.getUnfilteredRouteItems().routeItemsArray.forEach { append(it.collectionMethod.toInt(), it.collectionMethod.toInt()) }
            }


            val availableOptions = getAllCollectionMethods().map {
                CollectionMethod.fromCmid(it).let { method -> CollectionMethodFilter2(method.cmid.toShort(), method.nameResourceId) }
            }


            return CollectionMethodFilterSet(route.databaseTimestamp, availableOptions).also { CACHED_INSTANCE = it }
        }

        /**
         * Reads the items of Route.getInstance() rather than the passed route, and the set drops
         * duplicate ids, so each method yields one filter.
         */
        fun getAllCollectionMethods(): Set<Short> {
            return mutableSetOf<Short>().apply {
                Route.getInstance().unfilteredRouteItems.routeItemsArray.forEach {
                    add(it.collectionMethod)
                }
            }
        }
    }
}
