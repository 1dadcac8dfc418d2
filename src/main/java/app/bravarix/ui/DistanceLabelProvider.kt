/*
 * Turns the distance between the device's current location and a meter into a label, reading the
 * location state each time it is invoked: whole meters below 1000, kilometers with two decimals
 * from 1000 up.
 */
package app.bravarix.ui

import android.location.Location
import androidx.compose.runtime.State
import com.norvezo.domain.getDistance
import com.norvezo.reader.bravarix.api.LatLng

class DistanceLabelProvider(private val locationState: State<Location?>, private val meterLocation: LatLng) : () -> String {

    override fun invoke(): String {
        val location = locationState.value
        if (location == null) {
            return ""
        } else {
            // Both points are passed longitude first, then latitude.
            val distance = getDistance(
                location.longitude,
                location.latitude,
                meterLocation.lng,
                meterLocation.lat
            )
            // Distances of 900000 or more give an empty label, the same as having no location.
            if (distance >= 900000) {
                return ""
            }
            // Example: 2500 gives "2.50km" and 450.4 gives "450m".
            if (distance >= 1000) {
                return String.format(
                    "%.2fkm",
                    distance / 1000
                )
            } else {
                return String.format("%.0fm", distance)
            }
        }
    }
}
