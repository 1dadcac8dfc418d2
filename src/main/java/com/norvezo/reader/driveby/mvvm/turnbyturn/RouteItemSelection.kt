/*
 * Defines how route items are chosen as routing points: subclasses decide which items count
 * through includeItem and build the point list through provideNewRoutingPoints. The companion
 * factory picks GraphhopperRoutingSelection when externalApi is set, sorting the items by distance
 * first, and otherwise UnreadWireless or UntouchedWireless by the includeAttemptedWireless flag.
 * predictCountOfItems makes the same choice with an empty instance to count accepted items without
 * building a selection. ClusterPoints separately thins a list by dropping items close to earlier
 * ones.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.compareByDistance
import app.db.RouteItem
import com.norvezo.reader.db.utils.getDistance

abstract class RouteItemSelection protected constructor(val allCandidatePoints: Array<RouteItem>){
    abstract fun includeItem(item: RouteItem): Boolean

    abstract fun provideNewRoutingPoints(): List<RouteItem>

    protected fun deviceClusterIfDebug(unclusteredItems: List<RouteItem>): List<RouteItem> =
        unclusteredItems

    object ClusterPoints {
        private fun RouteItem.distanceTo(otherItem: RouteItem) =
            getDistance(this.longitude, this.latitude, otherItem.longitude, otherItem.latitude)

        @JvmStatic
        val threshold = 28

        // drops every item that lies within the threshold distance of an earlier item
        @JvmStatic
        fun debugOnlyClusterItems(items: List<RouteItem>): List<RouteItem> {
            // estimated capacity: assumes about half of the items end up clustered
            val clusterMap = HashSet<Int>((items.size / 2))

            for (outerIndex in items.indices) {
                val beforeClusterPoint = items[outerIndex]
                for (index in (outerIndex + 1) until items.size) { // only looping forwards
                    // Dropped items are not rechecked, but the outer loop still measures from
                    // dropped items: with B 20 from A, and C 20 from B but 40 from A, only A
                    // remains.
                    if (clusterMap.contains(index)) continue
                    val currentIndex = items[index]
                    if (beforeClusterPoint.distanceTo(currentIndex) <= threshold) {
                        clusterMap.add(index)
                    }
                }
            }
            // Surviving items keep their original order.
            return items.filterIndexed { index, _ -> !clusterMap.contains(index) }
        }
    }

    companion object {
        @JvmStatic
        fun provideRoutingParametersFor(routeItems: UnfilteredRouteItems, includeAttemptedWireless: Boolean, externalApi: Boolean = false): RouteItemSelection {
            val arrayOfItems = routeItems.getRouteItemsArray()
            if (externalApi) {
                // sort by distance before handing the items to the external routing
                arrayOfItems.sortWith(compareByDistance)
                return GraphhopperRoutingSelection(arrayOfItems)
            }
            else if (includeAttemptedWireless) return UnreadWireless(arrayOfItems)
            else return UntouchedWireless(arrayOfItems)
        }

        fun predictCountOfItems(routeItems: Array<RouteItem>, includeAttemptedWireless: Boolean, externalApi: Boolean = false): Int {
            // This instance serves only for its includeItem filter, so it is built with no
            // candidates.
            val filterWorkAround = if (externalApi) GraphhopperRoutingSelection(arrayOf())
            else if (includeAttemptedWireless) UnreadWireless(arrayOf())
            else UntouchedWireless(arrayOf())

            // Each accepted item adds 1 to the fold, so an empty array gives 0.
            return routeItems.fold(0) { total, current -> total + (if (filterWorkAround.includeItem(current)) 1 else 0) }
        }
    }
}
