package com.norvezo.opticalscanner

import android.net.Uri
import androidx.compose.ui.geometry.Offset

/**
 * Photo capturing state.
 *
 * @property capturedPhotoUri URI of the captured photo (if any).
 * @property isCapturing whether the capturing process is running.
 * @property isFinished whether the photo capturing is finished.
 * @property isCameraInitialized whether the video camera input is set up and initialized.
 * @property isTorchEnabled whether the torch mode is on.
 * @property error the throwable that describes an error during the last operation.
 * @property zoomRatio a current zoom ratio.
 * @property minZoomRatio a minimum zoom ratio.
 * @property maxZoomRatio a maximum zoom ratio.
 */
data class PhotoCaptureState(
  val capturedPhotoUri: Uri? = null,
  val isCapturing: Boolean = false,
  val isProcessingConfirm: Boolean = false,
  val isFinished: Boolean = false,
  val isCameraInitialized: Boolean = false,
  val isTorchEnabled: Boolean = false,
  val error: Throwable? = null,
  val zoomRatio: Float = 1f,
  val minZoomRatio: Float = 1f,
  val maxZoomRatio: Float = 1f,
  val focusRingPosition: Offset? = null,
  val isFocusLocked: Boolean = false,
) {
  companion object {
    /**
     * Every field is at its default. Nothing is captured, the camera is not initialized, and the
     * zoom ratio, minimum and maximum are all 1.
     */
    val INITIAL = PhotoCaptureState()
  }
}
