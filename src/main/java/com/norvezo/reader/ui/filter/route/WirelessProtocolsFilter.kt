package com.norvezo.reader.ui.filter.route

import android.util.SparseIntArray
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import unnamed.WirelessProtocol

/**
 * Aggregates a comprehensive list of the different wireless protocols used within the route
 */
class WirelessProtocolsFilter private constructor (
    val timeStamp: String,
    val wirelessProtocolFilters: List<WirelessProtocolFilter>
) {
    companion object {

        @Volatile
        private var filters: WirelessProtocolsFilter? = null

        /**
         * Reads Route.getInstance(), not a route argument. The result holds distinct collection
         * methods in first-seen order.
         */
        fun getAllCollectionMethods(): Set<Short> {
            val set = linkedSetOf<Short>()
            Route.getInstance().unfilteredRouteItems.routeItemsArray.forEach {
                set.add(it.collectionMethod)
            }
            return set
        }

        /**
         * The result is cached per database timestamp and rebuilt only when the route's timestamp
         * changes.
         */
        fun forCurrentRouteInstance(route: Route): WirelessProtocolsFilter {
            if (filters == null || filters!!.timeStamp != route.databaseTimestamp) {

                val presentCollectionMethods = SparseIntArray();
                Route.getUnfilteredRouteItems().routeItemsArray.forEach {
                    presentCollectionMethods.append(it.collectionMethod.toInt(), it.collectionMethod.toInt());
                };

                val filtersForCms = getAllCollectionMethods()

                // Aggregate the CollectionMethods against their type of protocol: None_Eyeball, or a wireless protocol
                val allCollectionMethods = filtersForCms.map { CollectionMethod.fromCmid(it) }
                // Collection methods 3 and 5 with the same protocol yield one filter with cmIds
                // {3, 5}. Groups keep first-seen order.
                val groupedByWirelessProtocol = allCollectionMethods.groupBy { it.protocol }

                // Map the WirelessProtocols to a filter
                val collectionMethodFilters = groupedByWirelessProtocol.map {
                    // None_Eyeball gets the eyeball icon; every other protocol shares the wireless
                    // icon.
                    val imageId = when (it.key) {
                        WirelessProtocol.None_Eyeball -> R.drawable.filter_yes_eyeball
                        else -> R.drawable.filter_yes_wireless
                    }
                    // The protocol's enum name becomes the filter id, so the settings key is
                    // "transponder-type-" plus that name. Renaming an enum constant changes the
                    // stored key.
                    WirelessProtocolFilter(
                        it.key.name,
                        it.value.map { it.cmid.toShort() }.toSet(),
                        it.key.nameResourceId,
                        imageId
                    )
                }
                filters = WirelessProtocolsFilter(route.databaseTimestamp, collectionMethodFilters)
            }
            return filters!!
        }
    }
}
