package com.norvezo.domain.location

/**
 * Abstraction for querying the best location fix near a photo capture time.
 */
interface ILocationFixLookup {
    /**
     * Returns the best location fix near [photoTimeMs] within [toleranceMs],
     * or null if no suitable fix found.
     * 
     * @param photoTimeMs Photo capture timestamp in epoch milliseconds
     * @param toleranceMs Maximum time difference in milliseconds
     * @return Best fix within tolerance, or null
     */
    suspend fun bestFixForPhotoTime(
        photoTimeMs: Long,
        toleranceMs: Long
    ): Result?
    
    /**
     * Location fix result.
     * 
     * @property timestampMs Fix timestamp in epoch milliseconds
     * @property latE7 Latitude in E7 format (degrees * 10^7)
     * @property lonE7 Longitude in E7 format (degrees * 10^7)
     * @property hasAccuracy Whether accuracy value is available
     * @property accuracyMeters Horizontal accuracy in meters (null if unknown)
     */
    data class Result(
        val timestampMs: Long,
        val latE7: Int,
        val lonE7: Int,
        val hasAccuracy: Boolean,
        val accuracyMeters: Float?
    ) {
        /**
         * Converts E7 coordinates to decimal degrees and returns a Location object.
         * 
         * @return Android Location with lat/lon/accuracy/time populated
         */
        fun toLocation(): android.location.Location {
            val location = android.location.Location("trace")
            // Double division keeps the fraction: latE7 = 515_000_000 gives 51.5 degrees. An Int
            // holds about ±214 degrees in E7, enough for the ±180 range.
            location.latitude = latE7 / 10_000_000.0
            location.longitude = lonE7 / 10_000_000.0
            // Accuracy is set only when it is both flagged and present; otherwise the Location
            // carries no accuracy and its hasAccuracy() stays false.
            if (hasAccuracy && accuracyMeters != null) {
                location.accuracy = accuracyMeters
            }
            location.time = timestampMs
            return location
        }
    }
}
