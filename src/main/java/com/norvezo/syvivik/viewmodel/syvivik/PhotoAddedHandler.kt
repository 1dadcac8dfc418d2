/*
 * Handles a newly added local image: the content records the photo, the service is notified for
 * this mid, and then a dependency-change action is dispatched on the state's scope.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.domain.ILocalImage
import kotlinx.coroutines.launch

class PhotoAddedHandler constructor(
    private val meterReadingState: MeterReadingState
) : (ILocalImage) -> Unit {
    override fun invoke(imageModelLoader: ILocalImage) {
        meterReadingState.syviVikContent.onPhotoAdded(imageModelLoader)
        meterReadingState.service.notifyPhotoAdded(meterReadingState.mid)
        // Let dependent state react to the new photo asynchronously
        meterReadingState.scope.launch {
            // invoke returns before this dispatch runs, so the content and service updates above
            // are done before it starts.
            meterReadingState.dispatchSyviVikAction(ImageAddedToMeterDependenciesChanged)
        }
    }
}
