package com.norvezo.reader.ui.filter.route

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod

class CollectionMethodFilters private constructor (
    val timeStamp: String,
    val collectionMethodFilters: List<CollectionMethodFilter>
) {
    companion object {

        @Volatile
        private var filters: CollectionMethodFilters? = null

        /**
         * Distinct collection methods of all unfiltered route items from Route.getInstance(), in
         * first-seen order. The set is empty when the route has no items.
         */
        fun getAllCollectionMethods(): Set<Short> {
            val set = linkedSetOf<Short>()
            Route.getInstance().unfilteredRouteItems.routeItemsArray.forEach {
                set.add(it.collectionMethod)
            }
            return set
        }

        /**
         * The result is cached per database timestamp. It is rebuilt only when the route's
         * timestamp differs from the cached one; otherwise the same instance is returned.
         */
        fun forCurrentRouteInstance(route: Route): CollectionMethodFilters {
            if (filters == null || filters!!.timeStamp != route.databaseTimestamp) {

                val presentCollectionMethods = SparseIntArray();
                Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                    presentCollectionMethods.append(it.collectionMethod.toInt(), it.collectionMethod.toInt());
                };

                val filtersForCms = getAllCollectionMethods()

                // Builds one filter per distinct collection method, keeping first-seen order.
                val collectionMethodFilters = filtersForCms.map {
                    val cm = CollectionMethod.fromCmid(it)
                    CollectionMethodFilter(cm.cmid.toShort(), cm.nameResourceId)
                }
                filters = CollectionMethodFilters(route.databaseTimestamp, collectionMethodFilters)
            }
            return filters!!
        }
    }
}
