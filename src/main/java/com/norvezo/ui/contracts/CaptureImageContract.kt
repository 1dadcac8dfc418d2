/*
 * Asks a camera app to write a photo into a Uri the caller supplies, and reports only whether the
 * activity returned RESULT_OK. The caller first runs createTempFile, which creates an empty JPEG
 * in the app's external pictures directory. It then launches the contract with the FileProvider
 * content Uri that createTempFile returns.
 */
package com.norvezo.ui.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CaptureImageContract : ActivityResultContract<Uri, Boolean?>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent("android.media.action.IMAGE_CAPTURE")
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result intent is not read, because the photo lands at the input Uri and not in the
        // returned data.
        return resultCode == RESULT_OK
    }

    companion object {
        suspend fun createTempFile(mid: Int, context: Context): Result<Uri> {
            // For example, mid 7 gives a name like "7-<current millis>.jpg", so repeated captures
            // get distinct files.
            val fileName = "${mid}-${System.currentTimeMillis()}.jpg"
            // Any exception thrown while resolving the directory, creating the file or building
            // the Uri comes back as Result.failure instead of propagating.
            return runCatching {
                withContext(Dispatchers.IO) {
                    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
                    file.createNewFile()
                    return@withContext FileProvider.getUriForFile(
                        context,
                        "com.norvezo.fileprovider",
                        file
                    )
                }
            }
        }
    }
}
