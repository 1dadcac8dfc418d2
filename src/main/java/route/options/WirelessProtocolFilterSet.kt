/*
 * Builds and caches one WirelessProtocolFilter per wireless protocol found among the collection
 * methods of the unfiltered route items. Each filter matches every collection method of its
 * protocol. The cached set in INSTANCE is reused while route.databaseTimestamp matches and is
 * rebuilt otherwise; RouteFilterOptions reads it through forCurrentRouteInstance.
 */
package route.options

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import unnamed.WirelessProtocol

class WirelessProtocolFilterSet private constructor(
    val timeStamp: String,
    val wirelessProtocolFilters: List<WirelessProtocolFilter>
) {
    companion object {
        @Volatile
        private var INSTANCE: WirelessProtocolFilterSet? = null

        fun forCurrentRouteInstance(route: Route): WirelessProtocolFilterSet {
            val cached = INSTANCE

            if (cached != null && cached.timeStamp == route.databaseTimestamp) {
                return cached
            }

            val usabelCollectionMethods = SparseIntArray().apply {
                Route.getUnfilteredRouteItems().routeItemsArray.forEach { append(it.collectionMethod.toInt(), it.collectionMethod.toInt()) }
            }

            // Distinct collection method ids are turned back into CollectionMethod values so they
            // can be grouped by protocol.
            val collectionMethods = getAllCollectionMethods().map { CollectionMethod.fromCmid(it.toInt()) }

            // Grouping by protocol gives one filter per protocol, so two methods that share a
            // protocol become one filter whose cmIds holds both ids.
            val availableOptions = collectionMethods.groupBy { it.protocol }.map {
                WirelessProtocolFilter(it.key.name, it.value.map { cm -> cm.cmid.toShort() }.toSet(),
                    it.key.nameResourceId,
                    if (it.key == WirelessProtocol.None_Eyeball) R.drawable.ic_eyeball_boxed else R.drawable.superman_transparent
                )
            }


            return WirelessProtocolFilterSet(route.databaseTimestamp, availableOptions).also { INSTANCE = it }
        }

        /**
         * Takes the collection methods from Route.getInstance() and collects them into a set, so
         * each id appears once.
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
