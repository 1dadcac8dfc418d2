/*
 * Picks route waypoints from the leading candidate items, keeping only meters flagged as wireless
 * and then thinning them to at most three stops.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.db.dao.RouteItem
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag
import kotlin.math.min

class WirelessMeterRoutingPoints(allCandidatePoints: Array<RouteItem>) : RoutingParameters(allCandidatePoints) {

    override fun includeItem(item: RouteItem) : Boolean =
        item.isMeter() && item.meterFlags.hasFlag<MeterFlags>(MeterFlags.isWireless)

    override fun provideNewRoutingPoints(): List<RouteItem> {
        //Limit this behaviour to the first 100 candidate points
        val limit = min(allCandidatePoints.size, 100)
        val points = ArrayList<RouteItem>(limit)

        for (item in 0 until limit) {
            val candidate = allCandidatePoints[item]
            if(includeItem(candidate)) points.add(candidate)
        }

        return when {
            // For example, 25 matches give indices 0, 12 and 24, while exactly 10 matches fall to
            // the next case and yield only the first and last.
            points.size > 10 -> listOf(points.first(), points[points.size / 2], points.last())
            points.size >= 2 -> listOf(points.first(), points.last())
            points.size > 0 -> listOf(points.first())
            else -> emptyList()
        }
    }
}
