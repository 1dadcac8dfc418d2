package com.norvezo.domain

/**
 * Photo data with location information.
 */
data class GeotaggedPhoto(
    val photoId: Int,
    val mid: Int,
    val latitude: Double?,
    val longitude: Double?,
    val orientation: Int?,
    val photoComment: String?,
    val photoCategory: String?,
    val photoCategoryId: Int?,
    val photoTimestamp: Long?,
    val isLocationType: Boolean
) {
    /**
     * Check if this photo has valid location data.
     * Both latitude and longitude must be non-null, and (0,0) is not treated as a location.
     */
    val hasLocation: Boolean
        get() = latitude != null && longitude != null && (latitude != 0.0 || longitude != 0.0)
}
