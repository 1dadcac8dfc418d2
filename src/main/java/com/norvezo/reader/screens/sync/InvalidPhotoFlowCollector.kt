/*
 * Collects a Boolean flow for InvalidPhotosActivity; each true value asks PhotoManager to edit the
 * activity's current photo with an invalid serial.
 */
package com.norvezo.reader.screens.sync

import com.norvezo.reader.PhotoManager
import kotlinx.coroutines.flow.FlowCollector

class InvalidPhotoFlowCollector(private val activity: InvalidPhotosActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The photo is read from the view model at each true emission, so a later true acts on
            // whatever photo is current then, and false values do nothing.
            PhotoManager.instance.editPhotoWithInvalidSerial(
                activity,
                activity,
                activity.photosViewViewModel.photosActivityPhoto.value
            )
        }
    }
}
