/*
 * Turns CameraX save results into updates of the shared photo capture state, each writing back a
 * copy of the current flow value.
 */
package com.norvezo.opticalscanner

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

internal class PhotoCaptureCallback(
  private val stateMachine: PhotoCaptureStateMachine,
) : ImageCapture.OnImageSavedCallback {
  override fun onError(exc: ImageCaptureException) {
    PhotoCaptureStateMachine.LOGGER.error("Error capturing image: ", exc)

    stateMachine.stateFlow.value = stateMachine.stateFlow.value.copy(error = exc)
  }

  override fun onImageSaved(output: ImageCapture.OutputFileResults) {
    // A save with no URI returns early and leaves the state, including isCapturing, unchanged.
    val photoFileUri = output.savedUri ?: return

    stateMachine.stateFlow.value = stateMachine.stateFlow.value.copy(
      capturedPhotoUri = photoFileUri,
      isCapturing = false,
      isFinished = false,
      isCameraInitialized = true,
    )
  }
}
