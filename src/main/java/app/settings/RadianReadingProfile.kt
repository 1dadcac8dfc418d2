package app.settings

import android.location.Location
import com.norvezo.common.masters.rfmaster.ItronAMRMode
import com.norvezo.common.masters.rfmaster.ItronAMRModes

/**
 * Profile for the Radian background reading
 *
 * @param radiusMeters radius of reception in meters
 * @param useDriveByLocationAndRadius calculate the location and radius for the drive-by reading
 * @param amrModes AMR mode for each unit
 * @param pollingIntervalMs delay between polls in ms
 * @param batchSize number of units in a batch
 */
data class RadianReadingProfile(
    val radiusMeters: Double,
    val useDriveByLocationAndRadius: Boolean,
    val amrModes: ItronAMRModes,
    val pollingIntervalMs: Long,
    val batchSize: Int,
) {
    /**
     * i is passed straight to ItronAMRModes.get, which decides the valid range and the result for
     * each unit.
     */
    fun amrModeFor(i: Int): ItronAMRMode? = amrModes.get(i)
    /**
     * Shares the drive-by location and radius rule in TorteTixUtils with the other
     * profiles, using radiusMeters and useDriveByLocationAndRadius.
     */
    fun location(location: Location?): Location? = torteTixLocation(location, radiusMeters, useDriveByLocationAndRadius)
    fun radius(): Double = torteTixRadius(radiusMeters, useDriveByLocationAndRadius)
}
