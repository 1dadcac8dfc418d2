/*
 * Holds one navigation response: a start point, an exit point, a meter count and the response time
 * as an ISO 8601 string. It tests whether a current location lies within a given distance of
 * either point.
 */
package com.norvezo.reader.db

import android.location.Location
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.getDistance
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime

class NavDataTuple(
    val navigationresponseid: Int,
    val meterCount: Int,
    val longitude: Double,
    val latitude: Double,
    val responseTime: String,

    val exitLongitude: Double,
    val exitLatitude: Double
) {
    companion object {
        @JvmStatic
        fun create(id: Int, meterCount: Int, lat: Double, lon: Double, responseTime: DateTime) : NavDataTuple {
            val responseTimeAsString = Conversion.ISO8601.print(responseTime)
            // create takes lat before lon, but the constructor takes lon first, hence the swap.
            // Tuples built here fix the exit point at 0.0, 0.0.
            return NavDataTuple(id, meterCount, lon, lat, responseTimeAsString, 0.0, 0.0)
        }
    }

    /**
     * The comparison is strict, so a distance exactly equal to bound returns false.
     */
    fun isStartWithinBounds(currentLocation: Location, bound: Double): Boolean {
        return getDistance(
            this.longitude,
            this.latitude,
            currentLocation.longitude,
            currentLocation.latitude
        ) < bound
    }

    fun isExitPointWithinBounds(currentLocation: Location, bound: Double): Boolean {
        return getDistance(
            this.exitLongitude,
            this.exitLatitude,
            currentLocation.longitude,
            currentLocation.latitude
        ) < bound
    }
}
