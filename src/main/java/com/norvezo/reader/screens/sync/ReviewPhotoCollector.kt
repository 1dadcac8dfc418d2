/*
 * On a true signal, opens the editor for the photo that navigate last stored in the view model;
 * false signals are ignored.
 */
package com.norvezo.reader.screens.sync

import com.norvezo.reader.PhotoCaptureManager
import kotlinx.coroutines.flow.FlowCollector

class ReviewPhotoCollector (private val activity: InvalidPhotosActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            PhotoCaptureManager.instance.editPhotoWithInvalidSerial(activity, activity, activity.photosViewViewModel.photosActivityPhoto.value)
        }
    }
}
