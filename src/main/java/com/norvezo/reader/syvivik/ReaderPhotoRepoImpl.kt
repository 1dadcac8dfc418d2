/*
 * Stores, edits, lists and deletes meter photos by combining the DAOs from Route.getInstance()
 * with file and ContentResolver work. Most calls switch to Dispatchers.IO for that work. Saving
 * copies the submitted image into the meter's photo file before it inserts a PhotoEntity that
 * points at the copy, then returns the stored image. Editing writes changed fields back through
 * addPhoto and reads the row again. Listing reads only photos that are not uploaded. Comments that
 * are blank are stored as null, and category ids are kept only when above zero.
 */
package com.norvezo.reader.syvivik

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.db.PhotoEntity
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import app.garralin.PhotoRepository
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.Photo
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ILocalImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.io.IOUtils
import org.joda.time.DateTime
import java.io.File

class ReaderPhotoRepoImpl : PhotoRepository {

    /**
     * Returns false when no row has this id; otherwise returns removePhoto's result. Only the
     * removal runs on Dispatchers.IO; the lookup runs on the caller's dispatcher.
     */
    override suspend fun requestDeleteExistingPhoto(imageId: Long): Boolean {
        val dataModel = Route.getInstance()
        val photoEntityOrNull = dataModel.photoDao.getById(imageId)
        ?: return false
        val photo = Photo(photoEntityOrNull)

        return withContext(Dispatchers.IO) {
            dataModel.photoDao.removePhoto(photo)
        }
    }

    override suspend fun requestDiscardTempPhoto(
        filename: Uri
    ): Boolean = withContext(Dispatchers.IO) {
        // The scheme is lowercased so "CONTENT" also matches; a null scheme falls through to the
        // file branch.
        val scheme = filename.scheme?.lowercase()
        if (scheme == ContentResolver.SCHEME_CONTENT) {
            val resolver = ReaderApplication.getAppContext().contentResolver
            // True whenever delete doesn't throw; the number of rows deleted is not checked, so a
            // URI matching nothing still gives true.
            runCatching { resolver.delete(filename, null, null) }
            .isSuccess
        }
        else {
            // As with the content branch, the result is true unless the block throws; the Boolean
            // the expression yields is not used.
            runCatching {
                val path = filename.path
                val filePath = if (!path.isNullOrBlank()) File(path) else null
                // A blank path or a missing file counts as already discarded
                (filePath == null || !filePath.exists() || filePath.delete())
            }
            .isSuccess
        }
    }

    override suspend fun requestEditPhoto(
        mid: Int,
        photoId: Long,
        photoCategoryId: Int?,
        photoComment: String
        ): ILocalImage? = withContext(Dispatchers.IO)
    {
        val dataModel = Route.getInstance()
        val photoEntityOld = dataModel.photoDao.getById(photoId)
        ?: return@withContext null

        // A comment of "  " becomes null, and a category of 0, -2 or null becomes null, so an edit
        // can clear either field; a category of 3 stays 3.
        photoEntityOld.apply {
            comment = when (photoComment.isBlank()) {
                true -> null
                false -> photoComment
            }
            category = when (photoCategoryId != null && photoCategoryId > 0) {
                true -> photoCategoryId
                false -> null
            }
        }

        // addPhoto writes the edited entity back. The row is then read again by id so the returned
        // image reflects what was stored; a null id makes this look up -1.
        dataModel.photoDao.addPhoto(photoEntityOld)

        val photoEntityNew = dataModel.photoDao.getById(photoEntityOld.photoid?: -1)
        ?: return@withContext null
        ILocalImage.buildExistingImage(
            Uri.parse(photoEntityNew.filename),
            photoEntityNew.photoid?: -1,
            photoEntityNew.phototime.millis,
            photoEntityNew.comment?: "",
            photoEntityNew.category
        )
    }

    override suspend fun requestLocalPhotos(
        mid: Int
    ): List<ILocalImage> =
        withContext(Dispatchers.IO) {
        localPhotosForMeter(mid)
    }

    override suspend fun requestSavePhoto(
        mid: Int,
        submittedPhotoUri: PhotoUriState,
        photoComment: String,
        photoCategory: Int?,
        latitude: Double?,
        longitude: Double?,
        accuracy: Float?
        ): ILocalImage = withContext(Dispatchers.IO)
    {
        val dataModel = Route.getInstance()
        // A missing meter throws here and the exception leaves requestSavePhoto; no entity is
        // written and no file is copied.
        val newMeter = dataModel.meterDao.getMeterById(mid)!!
        val newPhotoFile = newMeter.getPhotoFile(false)
        val newPhotoUri = Uri.fromFile(newPhotoFile)
        val appContext = ReaderApplication.getAppContext()

        // The copy runs before the insert, and by default the submitted image is deleted
        // afterwards, so the new row always refers to a file that has already been written.
        saveImageAtUri(
            applicationContext = appContext,
            newLocation = newPhotoUri,
            currentLocation = submittedPhotoUri.asUri
        )

        val newPhotoEntity = PhotoEntity(
            phototime = DateTime.now(),
            mid = mid,
            filename = newPhotoUri.path ?: "",
            meterserial = newMeter.serial,
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            category = if ((photoCategory ?: -1) > 0) photoCategory else null,
            comment = if (photoComment.isBlank()) null else photoComment,
            replacesMid = newMeter.replacesMid
        )

        // The returned id is matched against the listing for this meter; if no entry matches (for
        // example, the stored path is blank), an image is built directly from the entity just
        // inserted.
        val savedPhotoId = dataModel.photoDao.addPhoto(newPhotoEntity)
        localPhotosForMeter(mid).firstOrNull { it.imageId == savedPhotoId }
    ?: ILocalImage.buildExistingImage(
                Uri.parse(newPhotoEntity.filename),
                savedPhotoId,
                newPhotoEntity.phototime.millis,
                newPhotoEntity.comment ?: "",
                newPhotoEntity.category
            )
    }

    private fun localPhotosForMeter(
        mid: Int
    ): List<ILocalImage> {
        val dataModel = Route.getInstance()
        val meter = dataModel.meterDao.getMeterById(mid)
        ?: return emptyList()
        // Uploaded photos are skipped, as are entries whose id is null or not positive or whose
        // filename is null or blank; a missing timestamp becomes -1.
        val photos = dataModel.photoDao.getPhotosForMeter(meter).filterNot {
            it.isUploaded
        }

        return photos.mapNotNull { photo ->
            val id = photo.photoid?.takeIf {
                it > 0L
            }
            ?: return@mapNotNull null
            val filename = photo.filename?.takeIf {
                it.isNotBlank()
            }
            ?: return@mapNotNull null

            ILocalImage.buildExistingImage(
                fileUri = Uri.parse(filename),
                imageId = id,
                photoTimestamp = photo.phototime?.millis?: -1,
                photoComment = photo.comment?: "",
                photoCategoryId = photo.categoryId
            )
        }
    }


    companion object {

        /**
         * Streams currentLocation into newLocation and returns newLocation; the "rwt" mode
         * truncates an existing target, so a longer old file leaves no trailing bytes. use closes
         * both streams even if the copy throws.
         */
        fun saveImageAtUri(
            applicationContext: Context,
            newLocation: Uri,
            currentLocation: Uri,
            deleteOriginal: Boolean = true
        ): Uri {
            val targetResolver = applicationContext.contentResolver
            targetResolver.openInputStream(currentLocation).use { inputStream ->
                targetResolver.openOutputStream(newLocation, "rwt").use { outputStream ->
                    IOUtils.copy(inputStream, outputStream)
                }
            }

            if (deleteOriginal) {
                // A failed delete is swallowed, so the copy still counts as done and newLocation
                // is still returned.
                runCatching {
                    val name = currentLocation.scheme?.lowercase()
                    if (name == ContentResolver.SCHEME_CONTENT) {
                        targetResolver.delete(currentLocation, null, null)
                    } else {
                        val path = currentLocation.path
                        if (!path.isNullOrBlank()) {
                            val file = File(path)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            }
            return newLocation
        }
    }
}
