package app.camera

import android.net.Uri

/**
 * Result of a photo capture via [PhotoCaptureContract]: the URI of the captured image.
 */
data class CapturedPhotoResult(
    val uri: Uri,
)
