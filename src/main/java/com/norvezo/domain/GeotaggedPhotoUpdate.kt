package com.norvezo.domain

/**
 * Represents an update to the geotagged photos map.
 */
sealed class GeotaggedPhotoUpdate {
    /**
     * A new photo is available for display on the map.
     */
    data class PhotoAvailable(val photo: GeotaggedPhoto) : GeotaggedPhotoUpdate()

    /**
     * A photo's information has been updated.
     */
    data class PhotoUpdated(val photo: GeotaggedPhoto) : GeotaggedPhotoUpdate()

    /**
     * Loading state has changed. Indicates whether photos are being loaded
     * and how many more are pending.
     */
    data class LoadingStateChanged(val isLoading: Boolean, val pendingCount: Int) : GeotaggedPhotoUpdate()
}
