/*
 * Decodes encoded-polyline strings into closed GeoJSON polygons and tests point containment
 * through Turf. decodePolygon calls the private decoder, then closes the ring before building the
 * polygon.
 */
package com.norvezo.domain.gis

import org.maplibre.turf.TurfJoins

import kotlin.math.pow

import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon

/**
 * Utility object for common GIS calculations.
 *
 * All geometry helpers use the GeoJSON coordinate convention: [lng, lat].
 */
object GisUtils {

    private fun decodePolylineToPoints(encodedPath: String, precision: Int): MutableList<Point> {
        val poly = mutableListOf<Point>()
        var index = 0
        val len = encodedPath.length
        var lat = 0
        var lng = 0
        val divisor = 10.0.pow(precision)

        while (index < len) {
            var result = 0
            var shift = 0
            var b: Int
            do {
                // Each character minus 63 gives a 5-bit chunk, least significant first. A chunk of
                // 0x20 or more means more chunks follow.
                b = encodedPath[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // Values are zigzag-encoded deltas: an odd result is negative, so 3 gives (1).inv() =
            // -2, while 4 gives 2.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            result = 0
            shift = 0
            do {
                b = encodedPath[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            // The accumulated integers are divided by 10^precision, so with precision 6 a lat of
            // 52500000 becomes 52.5.
            poly.add(Point.fromLngLat(lng.toDouble() / divisor, lat.toDouble() / divisor))
        }
        return poly
    }

    fun containsPoint(polygon: Polygon, point: Point): Boolean {
        return TurfJoins.inside(point, polygon)
    }

    fun decodePolygon(encodedPolyline: String, precision: Int = 6): Polygon {
        val points = decodePolylineToPoints(encodedPolyline, precision).toMutableList()
        // If there are three or more points and the last differs from the first, the first is
        // appended, so A,B,C becomes A,B,C,A. Shorter lists pass through unchanged.
        if (points.size >= 3) {
            val first = points.first()
            val last = points.last()
            if (first.longitude() != last.longitude() || first.latitude() != last.latitude()) {
                points.add(Point.fromLngLat(first.longitude(), first.latitude()))
            }
        }
        return Polygon.fromLngLats(listOf(points))
    }

}
