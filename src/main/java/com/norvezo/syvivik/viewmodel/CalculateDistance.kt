package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.LatLon
import com.norvezo.domain.getDistance

/**
 * Distance in metres between two points, by the app's haversine [getDistance] (longitude first).
 */
internal object CalculateDistance {
    fun between(from: LatLon, to: LatLon): Double = getDistance(from.lon, from.lat, to.lon, to.lat)
}
