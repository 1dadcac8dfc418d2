/*
 * Picks one of three route-point filters for a set of route items, based on two flags. Each
 * subclass decides which items count through includeItem and builds its routing list through
 * provideNewRoutingPoints. predictCountOfItems counts matching items using the same choice of
 * filter.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.compareByDistance
import app.db.RouteItem

abstract class RoutingParameters(val allCandidatePoints: Array<RouteItem>) {

    abstract fun includeItem(routeItem: RouteItem): Boolean
    abstract fun provideNewRoutingPoints(): List<RouteItem>

    companion object {

        @JvmStatic
        fun provideRoutingParametersFor(routeItems: UnfilteredRouteItems, includeFailedPoints: Boolean, sortByDistance: Boolean = false): RoutingParameters {
            val routeItemsArray = routeItems.routeItemsArray

            // sortByDistance takes precedence over includeFailedPoints, and it sorts the array
            // from routeItemsArray in place before handing it over.
            return if (sortByDistance) {
                routeItemsArray.sortWith(compareByDistance)
                WirelessRoutePoints2(routeItemsArray)
            } else if (includeFailedPoints) {
                WirelessRoutePoints(routeItemsArray)
            } else {
                WirelessNonFailedRoutePoints(routeItemsArray)
            }
        }

        // Builds a filter over an empty array only to call its includeItem, following the same
        // flag precedence as above.
        fun predictCountOfItems(
            routeItems: Array<RouteItem>, includeFailedPoints: Boolean, sortByDistance: Boolean = false
        ) = when {
            sortByDistance -> WirelessRoutePoints2(emptyArray())
            includeFailedPoints -> WirelessRoutePoints(emptyArray())
            else -> WirelessNonFailedRoutePoints(emptyArray())
        }.let { parameters -> routeItems.count { parameters.includeItem(it) } }
    }
}
