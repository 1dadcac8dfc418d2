package app.settings

import android.location.Location
import com.norvezo.common.masters.master5.Master5AmrModes

/**
 * Profile for the Master5 background reading
 *
 * @param isDriveBy is this a drive-by reading session?
 * @param radiusMeters radius of reception in meters
 * @param useDriveByLocationAndRadius calculate the location and radius for the drive-by reading
 */
data class Master5ReadingProfile (
    val amrModes: Master5AmrModes,
    val isDriveBy: Boolean,
    val radiusMeters: Double,
    val useDriveByLocationAndRadius: Boolean,
    val maxSelectionSize: Int,
    val useFastWMBus: Boolean,
    val acceptAllProducts: Boolean,
    val noResponseTimeoutMs: Long,
    val selectionBatchSize: Int,
){
    /**
     * Delegates to TorteTixUtils with this profile's radius and drive-by flag, so the
     * location adjustment rule is shared with the other profiles.
     */
    fun location(location: Location?): Location? = torteTixLocation(location, radiusMeters, useDriveByLocationAndRadius)
    /**
     * The effective radius comes from the same helper, using radiusMeters and
     * useDriveByLocationAndRadius.
     */
    fun radius(): Double = torteTixRadius(radiusMeters, useDriveByLocationAndRadius)
}
