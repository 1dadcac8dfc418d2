/*
 * Holds the drive-by, radius and failure-backoff settings for a MichaelRac reading. It resolves
 * location and radius through the same torteTixLocation and torteTixRadius helpers as
 * Master5ReadingProfile.
 */
package app.tortetix.profile

import android.location.Location

internal data class MichaelRacReadingProfile(
    val isDriveBy: Boolean,
    val radiusMeters: Double,
    val useDriveByLocationAndRadius: Boolean,
    val readerFailureThreshold: Int,
    val failureBackoffStepMs: Long,
    val maxFailureBackoffMs: Long,
) {
    fun location(location: Location?): Location? {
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
