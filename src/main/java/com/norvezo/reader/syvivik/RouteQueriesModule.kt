/*
 * Builds a MeterInfo for one meter id from the shared Route instance, running its lookups on the
 * IO dispatcher. It combines the meter record, a map icon taken from the matching route item, and
 * only those historical reads whose GPS text parses to exactly two numbers.
 */
package com.norvezo.reader.syvivik

import com.norvezo.reader.bravarix.BravaRixModule
import com.norvezo.common.model.route.Route
import com.norvezo.domain.IRouteQueries
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterInfo
import com.norvezo.domain.ReadHistoryItem
import com.norvezo.domain.gis.MeterMapIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RouteQueriesModule : IRouteQueries {
    /**
     * Returns the singleton itself, so every caller gets the same instance.
     */
    fun provideIRouteQueries(): IRouteQueries = this

    override suspend fun getMeterInfo(mid: Int): MeterInfo? = withContext(Dispatchers.IO) {
        // An unknown id returns null before the route items are searched.
        val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return@withContext null
        val routeItem = Route.getInstance().unfilteredRouteItems.getByMid(mid)

        // A meter missing from the unfiltered route items gets the Eyeball icon.
        val meterIcon = if (routeItem != null) {
            BravaRixModule.getCmReferenceFromRouteItem(routeItem)
        } else {
            MeterMapIcon.Eyeball
        }

        val readHistory = mutableListOf<ReadHistoryItem>()
        meter.historicalReads.forEach { read ->
            val gps = read.gps
            if (!gps.isNullOrBlank()) {
                // Unparseable parts are dropped, so "45.1,abc" leaves one value and that read is
                // left out of the history.
                val gpsList = gps.split(',').mapNotNull { s -> s.toDoubleOrNull() }
                if (gpsList.size == 2) {
                    readHistory.add(
                        ReadHistoryItem(
                            indexL = read.indexL,
                            timeStamp = read.readDate.millis,
                            location = LatLon(gpsList[0], gpsList[1]),
                            isSkip = read.skip,
                        )
                    )
                }
            }
        }

        val meterInfo = MeterInfo(
            mid = mid,
            serial = meter.serial,
            meterLocation = LatLon(meter.latitude.toDouble(), meter.longitude.toDouble()),
            readHistoryItem = readHistory,
            meterComment = meter.comment ?: "",
            meterMapIcon = meterIcon,
        )
        return@withContext meterInfo
    }
}
