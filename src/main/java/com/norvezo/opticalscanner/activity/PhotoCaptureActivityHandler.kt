/*
 * Wraps a PhotoCaptureActivity in three lambda factories: actions go to the view model's
 * photoCaptureState, back presses go to the activity's handleBackPressed, and zoom factors go to
 * adjustZoomByFactor.
 */
package com.norvezo.opticalscanner.activity

import androidx.activity.OnBackPressedCallback
import com.norvezo.opticalscanner.PhotoCaptureAction

private class PhotoCaptureActivityHandler(
    private val activity: PhotoCaptureActivity,
) {

    fun providePhotoStateHandler(): (PhotoCaptureAction) -> Unit {

        return { action -> activity.viewModel.photoCaptureState.handleAction(action) }
    }

    fun provideBackPressed(): (OnBackPressedCallback) -> Unit = { callback ->
        activity.handleBackPressed(callback)
    }

    fun provideInAppZoom() = { zoomFactor: Float ->
        if (!zoomFactor.isNaN() && zoomFactor > 0f) {
            activity.viewModel.photoCaptureState.adjustZoomByFactor(zoomFactor)
        }
    }
}
