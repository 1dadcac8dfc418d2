package app.settings

import android.location.Location

/**
 * Profile for the Michael Rac background reading
 *
 * @param isDriveBy is this a drive-by reading session?
 * @param radiusMeters radius of reception in meters
 * @param useDriveByLocationAndRadius calculate the location and radius for the drive-by reading
 */
data class MichaelRacReadingProfile (
    val isDriveBy: Boolean,
    val radiusMeters: Double,
    val useDriveByLocationAndRadius: Boolean,
){
    /**
     * Location and radius both come from TorteTixUtils, so this profile follows the same
     * drive-by rule as the Master5 and Radian profiles.
     */
    fun location(location: Location?): Location? = torteTixLocation(location, radiusMeters, useDriveByLocationAndRadius)
    fun radius(): Double = torteTixRadius(radiusMeters, useDriveByLocationAndRadius)
}
