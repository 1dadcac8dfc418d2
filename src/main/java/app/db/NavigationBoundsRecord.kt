/*
 * Holds the start and exit coordinates of a navigation response and tests whether a current
 * Location lies near either point. Both checks pass the stored point and the location to
 * GeoUtils.getDistance and compare the result strictly against the given distance.
 */
package app.db

import android.location.Location
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.GeoUtils
import org.joda.time.DateTime

class NavigationBoundsRecord(
    val navigationresponseid: Int,
    val meterCount: Int,
    val longitude: Double,
    val latitude: Double,
    val responseTime: String,
    val exitLongitude: Double,
    val exitLatitude: Double
) {
    fun isExitPointWithinBounds(currentLocation: Location, distance: Double): Boolean {
        val cLong = currentLocation.longitude
        val cLat = currentLocation.latitude
        // A distance exactly equal to the limit counts as outside the bounds.
        return GeoUtils.getDistance(exitLongitude, exitLatitude, cLong, cLat) < distance
    }

    fun isStartWithinBounds(currentLocation: Location, distance: Double): Boolean {
        val cLong = currentLocation.longitude
        val cLat = currentLocation.latitude
        return GeoUtils.getDistance(longitude, latitude, cLong, cLat) < distance
    }

    companion object {
        @JvmStatic
        fun create(
            navigationresponseid: Int,
            meterCount: Int,
            latitude: Double,
            longitude: Double,
            responseTime: DateTime
        ): NavigationBoundsRecord {
            val responseTimeAsString = Conversion.ISO8601.print(responseTime)
            // The arguments arrive as latitude then longitude, but the constructor takes longitude
            // first, so the order is swapped here. The exit coordinates start at 0.0.
            return NavigationBoundsRecord(
                navigationresponseid,
                meterCount,
                longitude,
                latitude,
                responseTimeAsString,
                0.0,
                0.0
            )
        }
    }
}
