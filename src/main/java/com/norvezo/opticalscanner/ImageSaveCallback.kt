package com.norvezo.opticalscanner

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

private class ImageSaveCallback(private val stateMachine: PhotoCaptureStateMachine) : ImageCapture.OnImageSavedCallback {
    /**
     * A null savedUri is ignored and the state is left untouched.
     */
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Set the photo uri as captured
        output.savedUri?.let { uri ->
            try {
                // Update Exif info
                val exifInterface = x1.c_2(uri.path ?: throw IllegalArgumentException("Invalid URI path: $uri"))
                // Add timestamp and location
                val location = stateMachine.gisSettings.pollCurrentLocation()
                // EXIF DateTime uses colons in the date part, as the EXIF format requires.
                val datetime =
                    DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss").print(DateTime.now())

                if (location != null) exifInterface.setGpsInfo(location)
                exifInterface.setAttribute("Software", "Norvezo Reader")
                exifInterface.setAttribute("DateTime", datetime)
                // The attributes reach the file only here; a failure ends in the catch below.
                exifInterface.saveAttributes()

                // Update state with the captured photo, keeping isTorchEnabled from the current state
                val currentState = stateMachine.mutableState.value
                // The current state is copied so zoom, focus and torch settings carry over;
                // the capture flags and the error are cleared.
                stateMachine.mutableState.value = currentState.copy(
                    capturedPhotoUri = uri,
                    isCapturing = false,
                    isCameraInitialized = true,
                    isFinished = false,
                    isTorchEnabled = currentState.isTorchEnabled,
                    error = null
                )
            } catch (ex: Exception) {
                // Any failure, including a URI without a path, is reported through state rather
                // than thrown.
                stateMachine.mutableState.value = stateMachine.mutableState.value.copy(error = ex)
            }
        }
    }

    override fun onError(exc: ImageCaptureException) {
        PhotoCaptureStateMachine.log.error("Error capturing image: ", exc)
        stateMachine.mutableState.value = stateMachine.mutableState.value.copy(error = exc)
    }
}
