/*
 * Holds the geometry checks used by turn-by-turn routing: great-circle distance between two
 * coordinates, whether a location fix is accurate and fresh enough to send, and whether a position
 * lies near an encoded route polyline. withinDistanceToPolyline decodes the polyline point by
 * point and measures each point with getDistance.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import android.os.SystemClock
import com.norvezo.reader.driveby.mvvm.turnbyturn.StepManeuver
import org.slf4j.Logger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object RouteGeometry {

	/**
	 * Haversine distance in meters, taking longitude before latitude for each point. For example,
	 * points one degree of latitude apart give 6371000 × π/180 ≈ 111195 m.
	 */
	fun getDistance(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
		val earthRadius = 6371000.0 // meters
		val dLat = Math.toRadians(lat2 - lat1)
		val dLng = Math.toRadians(lng2 - lng1)
		val a = sin(dLat / 2).pow(2.0) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(
				dLng / 2
		).pow(2.0)
		val c = 2 * atan2(sqrt(a), sqrt(1 - a))
		val dist = earthRadius * c
		return dist
	}

	fun StepManeuver.isAnAnchorManeuver() = type in AnchorManeuvers.anchorManeuvers

	fun locationAccurateForNavRequest(location:Location, log:Logger):Boolean{
		// Both times come from the elapsed-realtime clock, so wall-clock changes do not affect the
		// age.
		val nanosAge = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
		val accuracy = location.accuracy
		log.debug("location accuracy: $accuracy, location age: ${nanosAge/1E6} ms")
		// at most 70 m accuracy and no older than 30 seconds
		return accuracy <= 70f && nanosAge <= 30_000_000_000L
	}

	/** Decodes the encoded polyline point by point and reports whether any point lies closer than the threshold */
	fun withinDistanceToPolyline(encodedPath:String, precision:Double, longitude:Double,
								 latitude:Double, distanceThresholdMeters:Double): Boolean {
		var index = 0
		val len = encodedPath.length
		// Precision 5 gives a factor of 100000, so a decoded integer 5012345 becomes 50.12345
		// degrees.
		val factor = 10.0.pow(precision)
		var lat = 0
		var lng = 0

		// Each coordinate is read in five-bit chunks until a chunk below 0x1f ends it, with the
		// sign held in the lowest bit. lat and lng are running sums of these deltas. An empty path
		// never enters the loop and returns false.
		while (index < len) {
			var result = 1
			var shift = 0
			var b: Int
			do {
				b = encodedPath[index++].code - 63 - 1
				result += b shl shift
				shift += 5
			} while (b >= 0x1f)
			lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

			result = 1
			shift = 0
			do {
				b = encodedPath[index++].code - 63 - 1
				result += b shl shift
				shift += 5
			} while (b >= 0x1f)
			lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

			val p = lat / factor
			val p2 = lng / factor
			val lat1 = latitude
			val lon1 = longitude
			val distance = getDistance(lon1, lat1, p2, p)

			// Returns at the first point that is strictly closer than the threshold, so any
			// remaining points are not decoded.
			if (distance < distanceThresholdMeters) {
				return true
			}
		}
		return false
	}
}
