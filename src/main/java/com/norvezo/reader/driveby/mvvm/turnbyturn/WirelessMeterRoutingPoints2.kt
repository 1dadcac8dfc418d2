/*
 * Picks as routing points the candidates that are meters with GPS and the wireless flag and
 * without the hasIndex read flag; provideNewRoutingPoints applies includeItem to every candidate
 * again.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.hasFlag
import app.db.RouteItem

class WirelessMeterRoutingPoints2(allCandidatePoints: Array<RouteItem>) : RoutingParameters(allCandidatePoints) {

    override fun includeItem(item:RouteItem) = item.isMeter && item.hasGps && item.meterFlags.hasFlag(MeterFlags.isWireless) && !item.readFlags.hasFlag(ReadFlags.hasIndex)
    override fun provideNewRoutingPoints() = allCandidatePoints.filter { includeItem(it) }
}
