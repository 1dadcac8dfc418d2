/*
 * Builds a MeterInfo snapshot for one meter id from the shared Route, or returns null when the
 * meter is not found. The snapshot holds the serial, position, comment, a map icon taken from the
 * unfiltered route item, and only those historical reads whose GPS text parses into exactly two
 * numbers.
 */
package com.norvezo.reader.syvivik

import com.norvezo.reader.bravarix.BravaRixModule
import com.norvezo.common.model.route.Route
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterInfo
import com.norvezo.domain.ReadHistoryItem
import com.norvezo.domain.gis.MeterMapIcon

fun getMeterInfo(mid:Int): MeterInfo? {
    val meterDao = Route.getInstance().meterDao
    val meter = meterDao.getMeterById(mid)
    return meter?.let {
        val routeItem = Route.getInstance().unfilteredRouteItems.getByMid(mid)
        // With no route item for this meter, the icon falls back to Eyeball.
        val cmReference: MeterMapIcon = routeItem?.let { item ->
            BravaRixModule.getCmReferenceFromRouteItem(item)
        } ?: run {
            MeterMapIcon.Eyeball
        }

        val reads: ArrayList<ReadHistoryItem> = ArrayList()
        val historicalReads = meter.historicalReads

        for (i in 0 until historicalReads.size()) {
            val read = historicalReads[i]
            val gpsString = read.gps

            val hasValidGps = gpsString != null && gpsString.isNotBlank()

            if (hasValidGps) {
                // Non-numeric parts are dropped, so "12.5,x" yields one value and "1,2,3" yields
                // three; both fail the size check below and the read is left out.
                val coords = gpsString.split(',').mapNotNull { it.toDoubleOrNull() }

                if (coords.size == 2) {
                    reads.add(
                        ReadHistoryItem(
                            read.indexL,
                            read.readDate.millis,
                            LatLon(coords[0], coords[1]),
                            read.isSkip()
                        )
                    )
                }
            }
        }

        val latLon = LatLon(meter.latitude,meter.longitude)
        val meterComment = meter.comment ?: ""
        val serial = meter.serial

        return MeterInfo(mid, serial, latLon, reads, meterComment, cmReference)
    } ?: run {
        null
    }
}
