/*
 * Suspending API over a mid's local photos: list, edit, save, delete stored ones and discard
 * temporary ones.
 */
package app.garralin

import android.net.Uri
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.domain.ILocalImage

interface PhotoRepository {

    suspend fun requestEditPhoto(
        mid: Int,
        photoId: Long,
        photoSeqNo: Int?,
        description: String
    ): ILocalImage?

    suspend fun requestLocalPhotos(mid: Int): List<ILocalImage>

    /**
     * Deletion goes by stored id and discard by Uri; each reports success as a Boolean.
     */
    suspend fun requestDeleteExistingPhoto(photoId: Long): Boolean
    suspend fun requestDiscardTempPhoto(uri: Uri): Boolean

    /**
     * Latitude, longitude and radius default to null and may be omitted; unlike edit, save returns
     * a non-null image.
     */
    suspend fun requestSavePhoto(
        mid: Int,
        photoSource: PhotoUriState,
        photoDescription: String,
        photoId: Int?,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Float? = null
    ): ILocalImage
}
