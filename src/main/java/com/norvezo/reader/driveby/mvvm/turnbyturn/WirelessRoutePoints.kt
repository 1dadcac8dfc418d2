/*
 * Picks route points for wireless meters with GPS whose read flags lack hasIndex. Unlike the
 * non-failed variant, candidates flagged as failed reads are kept. provideNewRoutingPoints applies
 * this test to allCandidatePoints.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.FlagUtils

class WirelessRoutePoints(allCandidatePoints: Array<RouteItem>) : RoutingParameters(allCandidatePoints) {
    override fun includeItem(item: RouteItem): Boolean {
        return item.isMeter &&
            item.hasGps &&
            FlagUtils.hasFlag(item.meterFlags, MeterFlags.isWireless) &&
            !FlagUtils.hasFlag(item.readFlags, ReadFlags.hasIndex)
    }

    /**
     * Builds a new list on each call and keeps candidate order. The result is empty if no item
     * passes includeItem.
     */
    override fun provideNewRoutingPoints(): List<RouteItem> {
        val items: MutableList<RouteItem> = mutableListOf()
        allCandidatePoints.forEach{
            if (includeItem(it)){
                items.add(it)
            }
        }
        return items
    }
}
