package com.norvezo.reader.bravarix.viewmodel.mapscreen

import app.model.MeterMapItemData
import org.maplibre.geojson.Feature
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** The meter's actual position, independent of any spider display offset. */
fun Feature.realLatitude(): Double? = getNumberProperty("real-lat")?.toDouble()

fun Feature.realLongitude(): Double? = getNumberProperty("real-lon")?.toDouble()

/**
 * Returns -1 when the id is missing, so isSpiderCandidate's "mid() > 0" check excludes features
 * without an id.
 */
fun Feature.mid(): Int = getNumberProperty("mid")?.toInt() ?: -1

/** Refreshes a meter's canonical real coordinate from a new source item. */
fun Feature.setRealCoordinate(data: MeterMapItemData) {
    addNumberProperty("real-lat", data.lat)
    addNumberProperty("real-lon", data.lon)
}

/** @return true when [data]'s coordinate differs from this feature's stored real coordinate. */
fun Feature.hasRealCoordinateChanged(data: MeterMapItemData): Boolean =
    realLatitude() != data.lat.toDouble() || realLongitude() != data.lon.toDouble()

internal fun Feature.spiderLatitude(): Double? = getNumberProperty("spider-lat")?.toDouble()

internal fun Feature.spiderLongitude(): Double? = getNumberProperty("spider-lon")?.toDouble()

/**
 * Takes longitude before latitude, matching GeoJSON point order, so call sites must not swap them.
 */
internal fun Feature.setSpiderCoordinate(lon: Double, lat: Double, rootMid: Int) {
    addNumberProperty("spider-lat", lat)
    addNumberProperty("spider-lon", lon)
    addNumberProperty("spider-root-mid", rootMid)
}

/**
 * Removes all three keys together so no stale root id stays behind once a meter is no longer
 * spread out.
 */
internal fun Feature.clearSpiderCoordinate() {
    removeProperty("spider-lat")
    removeProperty("spider-lon")
    removeProperty("spider-root-mid")
}

/** A meter can be spread out only if it has an id, a real coordinate and is shown as a marker. */
internal fun Feature.isSpiderCandidate(): Boolean =
    mid() > 0 && realLatitude() != null && realLongitude() != null &&
        getBooleanProperty("display-meter-marker") == true

/** Great-circle (haversine) distance between the real coordinates of two features. */
internal fun distanceMeters(from: Feature, to: Feature): Double {
    // A missing coordinate yields Double.MAX_VALUE, so that feature is never within any distance
    // threshold.
    val fromLat = from.realLatitude() ?: return Double.MAX_VALUE
    val fromLon = from.realLongitude() ?: return Double.MAX_VALUE
    val toLat = to.realLatitude() ?: return Double.MAX_VALUE
    val toLon = to.realLongitude() ?: return Double.MAX_VALUE
    val fromLatRad = Math.toRadians(fromLat)
    val toLatRad = Math.toRadians(toLat)
    val deltaLat = Math.toRadians(toLat - fromLat)
    val deltaLon = Math.toRadians(toLon - fromLon)
    val haversine = sin(deltaLat / 2) * sin(deltaLat / 2) +
        cos(fromLatRad) * cos(toLatRad) * sin(deltaLon / 2) * sin(deltaLon / 2)
    // Uses a mean Earth radius of 6,371,000 m. Example: 0.001° of latitude is about 111 m.
    return atan2(sqrt(haversine), sqrt(1 - haversine)) * 2 * 6_371_000.0
}

/** Packs two grid cell coordinates into a single long key. */
internal fun gridKey(cellX: Int, cellY: Int): Long =
    (cellX.toLong() shl 32) xor (cellY.toLong() and 0xffffffffL)

/**
 * Angle of the [index]-th leg around a spider root: the first legs are spread evenly
 * in steps of 2π / 11, later ones keep advancing by a shrinking step.
 */
private fun spiderAngleRadians(index: Int): Double {
    // The constant is 2π / 11, so index 11 lands exactly on 2π. The loop then carries on from
    // there.
    if (index <= 11) return index * 0.5711986642890533
    var angle = 2 * Math.PI
    // Example: index 12 gives 2π + 2π/12; index 13 adds a further 2π/13.
    for (step in 12..index) {
        angle += 2 * Math.PI / step
    }
    return angle
}

/**
 * The two branches meet at index 2 (2.1 m). Index 0 gives 1.2 m, 1 gives 1.65 m and 3 gives 2.32
 * m.
 */
private fun spiderRadiusMeters(index: Int): Double =
    if (index <= 2) index * 0.45 + 1.2 else (index - 2) * 0.22 + 2.1

/** Small spiders use every third position so their legs are spread further apart. */
private fun spiderPointIndex(index: Int, legCount: Int): Int =
    if (legCount <= 4) index * 3 else index

internal fun spiderLegFeature(
    mid: Int,
    rootMid: Int,
    fromLon: Double,
    fromLat: Double,
    toLon: Double,
    toLat: Double
): Feature {
    val feature = Feature.fromGeometry(
        LineString.fromLngLats(listOf(Point.fromLngLat(fromLon, fromLat), Point.fromLngLat(toLon, toLat)))
    )
    feature.addNumberProperty("mid", mid)
    feature.addNumberProperty("spider-root-mid", rootMid)
    return feature
}
