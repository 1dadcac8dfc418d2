/*
 * Chooses up to three routing points from the wireless meters among the first 100 candidates,
 * always keeping the first and last match.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.FlagUtils
import kotlin.math.min

class WirelessRoutePoints2(allCandidatePoints: Array<RouteItem>) : RoutingParameters(allCandidatePoints) {

    /**
     * An item must pass both checks, so a non-meter or a meter without the wireless flag is
     * skipped.
     */
    override fun includeItem(item: RouteItem): Boolean {
        return item.isMeter && FlagUtils.hasFlag(item.meterFlags, MeterFlags.isWireless)
    }

    override fun provideNewRoutingPoints(): List<RouteItem> {
        // Only the first 100 candidates are considered
        val points =
                allCandidatePoints
                        .take(min(allCandidatePoints.size, 100))
                        .filter { includeItem(it) }

        // With 15 matches, this picks points[0], points[7] and points[14].
        return if (points.size > 10) {
            val a = points.first()
            val b = points[points.size / 2]
            val c = points.last()
            listOf(a, b, c)
        } else if (points.size >= 2) {
            val a = points.first()
            val b = points.last()
            listOf(a, b)
        } else if (points.isNotEmpty()) {
            val a = points.first()
            listOf(a)
        } else emptyList()
    }
}
