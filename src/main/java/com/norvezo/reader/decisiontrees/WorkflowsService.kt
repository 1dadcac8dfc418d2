/*
 * Gives workflows access to the reader's data. Workflow attributes and meter photos are read
 * through the DAOs of the Route singleton. Deleting, editing and saving photos is passed on to the
 * PhotoRepository. The images that come back from editing and saving are tagged with the
 * identifier the caller supplied, so the caller can match them to its own requests.
 */
package com.norvezo.reader.decisiontrees

import android.net.Uri
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import app.garralin.PhotoRepository
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvezo.workflow.api.IWorkflowsService

class WorkflowsService(val readerPhotoRepo: PhotoRepository) : IWorkflowsService {

    override suspend fun getNetworkWorkflowsAttributes(): String {
        // The DAO read runs on the IO dispatcher, and a missing entry yields an empty string.
        return withContext(Dispatchers.IO) {
            Route.getInstance().routeDataDao.getByType("network-workflows-attributes") ?: ""
        }
    }

    /**
     * This method does not suspend, so the DAO query runs on the caller's thread.
     */
    override fun lookupMeterImageReferences(meterId: Int): Map<String, ILocalImage> {
        val meterPhotos = Route.getInstance().photoDao.getByMid(meterId)
        if (meterPhotos.isEmpty())
            return emptyMap()
        // Entries are keyed by filename, so when two photos share a filename, the later one in the
        // list wins.
        return buildMap {
            for (photo in meterPhotos) {
                // A null photoid becomes -1, a null comment becomes "", and a null or non-positive
                // category becomes null.
                val image = ILocalImage.buildExistingImage(
                    fileUri = Uri.parse(photo.filename),
                    imageId = photo.photoid ?: -1L,
                    photoTimestamp = photo.phototime.millis,
                    photoComment = photo.comment ?: "",
                    photoCategoryId = photo.category?.takeIf { category -> category > 0 },
                )
                put(photo.filename, image)
            }
        }
    }

    override suspend fun deletePhoto(photoId: Long): Boolean{
        return readerPhotoRepo.requestDeleteExistingPhoto(photoId)
    }

    /**
     * Returns null when the repository returns null, since withIdentifier is then skipped.
     */
    override suspend fun editPhoto(meterId: Int, editPhotoResult: EditPhotoResult): ILocalImage? {
        return readerPhotoRepo.requestEditPhoto(
            meterId,
            editPhotoResult.photoId,
            editPhotoResult.photoCategoryId,
            editPhotoResult.comment)?.withIdentifier(editPhotoResult.identifier)
    }

    override suspend fun savePhoto(meterId: Int, reviewNewPhotoResult: ReviewNewPhotoResult): ILocalImage {
        val route = Route.getInstance()
        // Throws IllegalStateException when no meter has this id, before the repository is called.
        val meter = checkNotNull(route.meterDao.getMeterById(meterId))
        // The GPS accuracy is passed as radius, and a null result from the repository throws
        // NullPointerException.
        return readerPhotoRepo.requestSavePhoto(
            meter.mid,
            PhotoUriState(reviewNewPhotoResult.photoUri.toString()),
            reviewNewPhotoResult.photoComment,
            reviewNewPhotoResult.photoCategoryId,
            latitude = reviewNewPhotoResult.latitude,
            longitude = reviewNewPhotoResult.longitude,
            radius = reviewNewPhotoResult.accuracy
        )!!.withIdentifier(reviewNewPhotoResult.identifier)
    }
}
