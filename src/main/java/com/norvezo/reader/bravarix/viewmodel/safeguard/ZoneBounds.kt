/*
 * Decodes a zone's polygon once and keeps its bounding box, so contains can reject points outside
 * the box before the full polygon test. from returns null when the polygon has no usable first
 * ring.
 */
package com.norvezo.reader.bravarix.viewmodel.safeguard

import com.norvezo.domain.SafeguardZone
import com.norvezo.domain.gis.GisUtils
import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon

/**
 * Pre-computed bounds for a single zone.
 */
class ZoneBounds private constructor(
    val zone: SafeguardZone,
    internal val polygon: Polygon,
    private val minLat: Double,
    private val maxLat: Double,
    private val minLon: Double,
    private val maxLon: Double
) {
    /**
     * Fast bounds check before expensive [GisUtils.containsPoint] test.
     * Returns true only if the point is inside both the bounding box and polygon.
     */
    fun contains(point: Point): Boolean {
        val lat = point.latitude()
        val lon = point.longitude()

        // Each out-of-range coordinate returns false before the polygon test; for example, with
        // latitudes 10 to 11, a point at latitude 12 stops at the second check.
        return when {
            lat < minLat -> false
            lat > maxLat -> false
            lon < minLon -> false
            lon > maxLon -> false
            else -> GisUtils.containsPoint(polygon, point)
        }
    }

    companion object {
        fun from(zone: SafeguardZone): ZoneBounds? {
            val polygon = GisUtils.decodePolygon(zone.encodedPolygon)
            val coordinates = polygon.coordinates().firstOrNull() ?: return null
            // A closed ring needs at least four positions, with the first repeated at the end, so
            // anything shorter yields null.
            if (coordinates.size < 4) return null

            // Using -Double.MAX_VALUE rather than Double.MIN_VALUE, which is positive, lets the
            // first point set every maximum.
            var minLat = Double.MAX_VALUE
            var maxLat = -Double.MAX_VALUE
            var minLon = Double.MAX_VALUE
            var maxLon = -Double.MAX_VALUE

            coordinates.forEach { point ->
                minLat = minOf(minLat, point.latitude())
                maxLat = maxOf(maxLat, point.latitude())
                minLon = minOf(minLon, point.longitude())
                maxLon = maxOf(maxLon, point.longitude())
            }

            return ZoneBounds(zone, polygon, minLat, maxLat, minLon, maxLon)
        }
    }
}
