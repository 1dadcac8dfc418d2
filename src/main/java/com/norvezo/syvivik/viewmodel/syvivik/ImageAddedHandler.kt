/*
 * Reacts to a newly added local image by passing it to the shared content, notifying the service
 * for this mid, then launching dispatchSyviVikAction on the state's scope without waiting for it.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.domain.ILocalImage

import kotlinx.coroutines.launch

class ImageAddedHandler(private val state: MeterReadingState) : (ILocalImage) -> Unit {
    override fun invoke(imageModelLoader: ILocalImage) {
        state.syviVikContent.onPhotoAdded(imageModelLoader)
        state.service.notifyPhotoAdded(state.mid)
        state.scope.launch {
            dispatchSyviVikAction(state)
        }
    }
}
