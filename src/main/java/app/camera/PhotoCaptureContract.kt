package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity
import java.io.File
import kotlin.Result

/**
 * Launches the app's own photo capture activity for the given id and reads back the URI of the
 * captured photo.
 */
class PhotoCaptureContract : ActivityResultContract<Int, CapturedPhotoResult?>() {

    /**
     * setPackage limits resolution to this app's own activities; SINGLE_TOP reuses an instance
     * already on top instead of stacking a second one.
     */
    override fun createIntent(context: Context, input: Int): Intent =
        Intent("com.norvezo.action.CAPTURE_PHOTO")
            .setPackage(context.packageName)
            .putExtra("mid", input)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    override fun parseResult(resultCode: Int, intent: Intent?): CapturedPhotoResult? {
        // PHOTO_RESULT_OK is accepted alongside RESULT_OK; every other code, including
        // RESULT_CANCELED, yields null.
        if (resultCode != Activity.RESULT_OK && resultCode != PhotoCaptureActivity.PHOTO_RESULT_OK) {
            return null
        }
        // A null intent or a missing "photoUri" extra also yields null rather than an error.
        val photoUri = intent?.getStringExtra("photoUri")?.let { Uri.parse(it) } ?: return null
        return CapturedPhotoResult(photoUri)
    }

    companion object {
        /**
         * [useCustomAction] true uses the app's own capture action; false uses the system camera
         * writing into a temp file.
         */
        fun create(useCustomAction: Boolean): ActivityResultContract<Int, CapturedPhotoResult?> {
            return if (useCustomAction) PhotoCaptureContract() else TempFilePhotoContract()
        }

        /**
         * Creates an empty JPEG in the app's external pictures directory and returns its
         * FileProvider URI.
         */
        fun createTempFile(mid: Int, context: Context): Result<Uri> =
            runCatching {
                // E.g. id 42 at millis 123456 gives "42-123456.jpg". Any exception from file
                // creation or getUriForFile becomes a failed Result.
                val name = "$mid-${System.currentTimeMillis()}.jpg"
                val pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val file = File(pictures, name)
                file.createNewFile()
                FileProvider.getUriForFile(context, "com.norvezo.fileprovider", file)
            }
    }
}
