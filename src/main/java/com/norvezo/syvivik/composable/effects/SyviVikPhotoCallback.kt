/*
 * Forwards the results of the photo review, reset and configuration flows for one meter to the
 * form dispatcher as asynchronous actions. The mid given at construction tags the actions that
 * need it.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.activity.PhotoFlowResult
import com.norvezo.syvivik.activity.hardware.LorsaRelActivityContract
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.PhotoCaptureCancelled
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

internal class SyviVikPhotoCallback(
    private val dispatcher: IFormActionDispatch,
    private val mid: Int,
) {
    /**
     * Completed adds the photo under this mid. Cancelled sends PhotoCaptureCancelled, which
     * carries no mid.
     */
    fun onReviewNewPhotoResult(photoFlowResult: PhotoFlowResult) { when (photoFlowResult) {
        is PhotoFlowResult.Completed -> {
            dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestAddPhoto(mid, photoFlowResult.result))
        }
        is PhotoFlowResult.Cancelled -> dispatcher.asynchronouslyDispatch(PhotoCaptureCancelled)
    } }

    fun onLorsaRelResult(output: LorsaRelActivityContract.Output) {
        // Only a reset notifies the form, so a result without didReset dispatches nothing.
        if (output.didReset) {
            dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.NotifyLorsaRelOccurred(mid))
        }
    }

    fun onConfigResult(success: Boolean) {
        // The notification is sent for every call, whatever the value of success.
        dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.NotifyConfigurationOccurred(mid))
    }
}
