/*
 * Builds the item list for the invalid photos screen and relays a tapped photo to the activity.
 * navigate stores the photo in LiveData and then sends a signal through a channel that is exposed
 * as a flow. The collector reads the stored photo when the signal arrives, so the photo must be
 * stored before the signal is sent.
 */
package com.norvezo.reader.screens.sync

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.model.Photo
import com.norvezo.common.model.route.Route
import com.norvezo.reader.ui.adapter.PhotosAndHeaders
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class InvalidPhotosViewModel(app: Application) : AndroidViewModel(app) {

    val app = app

    /**
     * Rendezvous channel: trySend succeeds only while a collector is waiting, so a signal sent
     * with no active collector is dropped, not queued.
     */
    private val navigationChannel = Channel<Boolean>()
    private val navigateToReviewPhotoFlow = navigationChannel.receiveAsFlow()
    val navigateToReviewPhoto: Flow<Boolean>
        get() = navigateToReviewPhotoFlow

    val photosActivityPhoto = MutableLiveData<Photo>()

    fun navigate(photo: Photo) {
        // Setting LiveData.value must happen on the main thread.
        photosActivityPhoto.value = photo

        navigationChannel.trySend(true)
    }

    /**
     * Three unuploaded photos give four items: the "Invalid serial photos" header, then one item
     * per photo. No photos give a single "No invalid photos left" header. Headers have a null
     * photo, and photo items have a null title.
     */
    fun populatePhotos(): MutableList<PhotosAndHeaders> {
        val photos = mutableListOf<PhotosAndHeaders>()
        val unuploadedPhotos = populateUnuploadedPhotos()

        if (unuploadedPhotos.size > 0) {
            photos.add(PhotosAndHeaders(null, "Invalid serial photos"))

            unuploadedPhotos.forEach {
                photos.add(PhotosAndHeaders(it, null))
            }
        } else {
            photos.add(PhotosAndHeaders(null, "No invalid photos left"))

        }
        return photos
    }

    fun populateUnuploadedPhotos(): MutableList<Photo>
    {
        // The DAO query runs on the caller's thread, which is the main thread when called from
        // onResume.
        return Route.getInstance().photoDao.getUnuploadedPhotos().toMutableList()
    }
}
