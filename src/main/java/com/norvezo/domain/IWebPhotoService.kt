/*
 * Declares meter photo access: a location-photo update stream, plus thumbnail and full-size loads.
 */
package com.norvezo.domain

import kotlinx.coroutines.flow.Flow

interface IWebPhotoService {
    fun streamLocationPhotosForMeter(mid: Int): Flow<GeotaggedPhotoUpdate>

    suspend fun loadPhotoThumbnail(
        photoId: Int,
    ): Any?

    suspend fun loadPhotoFullSize(
        photoId: Int,
    ): Any?
}
