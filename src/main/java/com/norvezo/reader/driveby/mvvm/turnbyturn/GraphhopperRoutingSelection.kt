/*
 * Picks at most three routing points from the first 100 candidates, keeping only those includeItem
 * accepts, namely wireless meters. The kept list is then reduced to its first, middle and last
 * entries, or fewer when few are kept.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag

class GraphhopperRoutingSelection(allCandidatePoints: Array<RouteItem>) :
    RouteItemSelection(allCandidatePoints) {

    public override fun provideNewRoutingPoints(): List<RouteItem> {
        val res = allCandidatePoints
        // Only the first 100 candidates are scanned; with fewer, all of them are, so 40 candidates
        // give 40.
        val minRouteItemCount = 100.coerceAtMost(res.size) // better than nothing...

        val unclusteredList: MutableList<RouteItem> = ArrayList(minRouteItemCount)
        for (loop in 0 until minRouteItemCount) {
            val item = res[loop]
            if (includeItem(item)) unclusteredList.add(item)
        }

        // Over ten kept items gives first, middle and last: 11 items yield indices 0, 5 and 10.
        // Two to ten yield the two ends, one yields itself, none gives an empty list.
        return if (unclusteredList.size > 10)
            listOf(unclusteredList.first(), unclusteredList[unclusteredList.size / 2], unclusteredList.last())
        else if (unclusteredList.size >= 2)
            listOf(unclusteredList.first(), unclusteredList.last())
        else if (unclusteredList.isNotEmpty())
            listOf(unclusteredList.first())
        else listOf()
    }

    override fun includeItem(item: RouteItem) = item.isMeter &&
            hasFlag(item.meterFlags, MeterFlags.isWireless)
}
