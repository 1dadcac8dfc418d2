package app.settings

import android.location.Location
import com.norvezo.common.utils.GetLocationAndRadius

/**
 * When useLocationAndRadius is set, the passed location is ignored and GetLocationAndRadius
 * supplies one.
 */
fun torteTixLocation(
    location: Location?,
    radiusMeters: Double,
    useLocationAndRadius: Boolean,
): Location? {
    return if (useLocationAndRadius) {
        GetLocationAndRadius(radiusMeters).location
    } else {
        location
    }
}

/**
 * Call with the same flag and radius as torteTixLocation so both results come from one
 * source.
 */
fun torteTixRadius(
    radiusMeters: Double,
    useLocationAndRadius: Boolean,
): Double {
    return if (useLocationAndRadius) {
        GetLocationAndRadius(radiusMeters).radius
    } else {
        radiusMeters
    }
}
