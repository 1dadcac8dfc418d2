/*
 * Groups the settings for a Master5 reading: AMR modes, drive-by, radius, selection sizing and
 * eviction, a no-response timeout, and failure backoff values. location and radius pass
 * radiusMeters and useDriveByLocationAndRadius to the shared helpers torteTixLocation and
 * torteTixRadius. MichaelRacReadingProfile calls these helpers the same way, so both profiles
 * resolve position alike.
 */
package app.tortetix.profile

import android.location.Location
import com.norvezo.common.masters.master5.Master5AmrModes

internal data class Master5ReadingProfile(
    val amrModes: Master5AmrModes,
    val isDriveBy: Boolean,
    val radiusMeters: Double,
    val useDriveByLocationAndRadius: Boolean,
    val maxSelectionSize: Int,
    val useFastWMBus: Boolean,
    val acceptAllProducts: Boolean,
    val noResponseTimeoutMs: Long,
    val selectionBatchSize: Int,
    val selectionEvictPercent: Int,
    val readerFailureThreshold: Int,
    val failureBackoffStepMs: Long,
    val maxFailureBackoffMs: Long,
) {
    /**
     * A null location is accepted. How it is handled is left to torteTixLocation.
     */
    fun location(location: Location?): Location? {
        // The helper is called on a nullable receiver, so no null check is done here.
        return location.torteTixLocation(
            driveByRadiusMeters = radiusMeters,
            useDriveByRadius = useDriveByLocationAndRadius,
        )
    }

    fun radius(): Double {
        return radiusMeters.torteTixRadius(
            specified = useDriveByLocationAndRadius,
        )
    }
}
