/*
 * Captures a photo with the system camera into a file made in advance. createIntent creates the
 * file through PhotoCaptureContract.createTempFile, keeps its URI in a companion field and passes
 * it as EXTRA_OUTPUT; parseResult hands that URI back on RESULT_OK and clears it either way. Since
 * the field lives in the companion object, every instance shares one pending URI, and createIntent
 * must run before parseResult.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Captures with the system camera into a temp file created by
 * [PhotoCaptureContract.createTempFile].
 */
class TempFilePhotoContract : ActivityResultContract<Int, CapturedPhotoResult?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        // getOrThrow rethrows any failure from creating the file, so the launch fails instead of
        // starting the camera without an output target.
        val tempFileUri =
            PhotoCaptureContract.createTempFile(input, context)
                .getOrThrow()
        pendingUri = tempFileUri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CapturedPhotoResult? {
        // Without a pending URI the result is null whatever the code; the returned intent is never
        // read, since the photo sits in the EXTRA_OUTPUT file.
        val tempFileUri = pendingUri ?: return null
        pendingUri = null
        return if (resultCode == Activity.RESULT_OK) {
            CapturedPhotoResult(tempFileUri)
        } else {
            null
        }
    }

    companion object {
        // URI handed to the camera, kept until its result is parsed.
        private var pendingUri: Uri? = null
    }
}
