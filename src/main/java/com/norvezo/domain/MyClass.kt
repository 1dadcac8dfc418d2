/*
 * Returns the great-circle distance in metres between two points in degrees, x as longitude and y
 * as latitude, using the haversine formula on a sphere.
 */
package com.norvezo.domain

import kotlin.math.pow

private const val degToRadian = 0.017453292519943295

public fun getDistance(x1: Double, y1: Double, x2: Double, y2: Double): Double {
    val lat1 = y1 * degToRadian
    val lat2 = y2 * degToRadian
    val dLat = lat2 - lat1
    val dLon = (x2 - x1) * degToRadian
    val a =
        Math.sin(dLat / 2).pow(2.0) +
                Math.cos(lat1) * Math.cos(lat2) *
                Math.sin(dLon / 2).pow(2.0)
    // The atan2 form turns a into the central angle in radians.
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    val earthRadius = 6371000.0
    return earthRadius * c
}
