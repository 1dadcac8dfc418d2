/*
 * Groups route item IDs with the active MID, its position, and the next and previous MIDs.
 */
package com.norvezo.domain

data class RouteSequenceData(
        val routeIds: ImmutableRouteItemIdArray,
        val activeMid: Int,
        val activeMidPosition: Int,
        val nextMid: Int,
        val previousMid: Int
)
