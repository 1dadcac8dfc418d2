/*
 * Action values for photo capture: a preview-ready command carrying the lifecycle owner, extra
 * CameraX use cases and target rotation, plus messages for the captured photo URI, tap-to-focus,
 * zoom and torch. Because the class is sealed, a `when` over these actions can cover every case
 * without an else branch.
 */
package com.norvezo.opticalscanner

import android.net.Uri
import androidx.camera.core.MeteringPoint
import androidx.camera.core.UseCase
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

sealed class PhotoCaptureAction {
    class OnPreviewSurfaceReady(
        lifecycleOwner: LifecycleOwner?,
        val otherUseCases: Array<UseCase>,
        val targetRotation: Int,
    ) : PhotoCaptureAction(), DefaultLifecycleObserver {

        /**
         * Volatile so that any thread reading the owner sees the null written by the onDestroy
         * callback. Readers must handle null, because the owner may be passed in as null or
         * cleared later. When it is passed in as null, no observer is registered.
         */
        @Volatile
        var lifecycleOwner = lifecycleOwner

        init {
            // Drop the owner reference once its lifecycle is destroyed
            this.lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@OnPreviewSurfaceReady.lifecycleOwner = null
                }
            })
        }
    }

    class PhotoUri(val uri: Uri?) : PhotoCaptureAction()
    data class TapToFocus(val meteringPoint: MeteringPoint, val screenPosition: Offset) : PhotoCaptureAction()
    data class AdjustZoomByFactor(val factor: Float) : PhotoCaptureAction()
    data class SetZoomRatioAnimated(val ratio: Float) : PhotoCaptureAction()
    data class SetZoomRatio(val ratio: Float) : PhotoCaptureAction()
    data class ToggleCameraTorch(val enabled: Boolean) : PhotoCaptureAction()
}
