/*
 * Runs the same camera capture, but its result pairs a success flag with the Uri the photo was
 * written to. createIntent keeps the input Uri in a field so that parseResult can return it.
 * parseResult therefore reports on whatever Uri was last stored on this instance.
 * launchForIdentifier creates the empty target file on the calling thread and launches the given
 * launcher with its FileProvider Uri.
 */
package com.norvezo.ui.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

class TakeImageContract : ActivityResultContract<Uri, Pair<Boolean, Uri?>>() {
    /**
     * This stays null until createIntent runs.
     */
    private var imageUri: Uri? = null
    override fun createIntent(context: Context, input: Uri): Intent {
        imageUri = input
        return Intent("android.media.action.IMAGE_CAPTURE")
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // This is true only when a Uri with a non-blank path was stored and the activity returned
        // RESULT_OK; with no stored Uri the result is (false, null).
        val done = imageUri?.path.orEmpty().isNotBlank() && resultCode == RESULT_OK
        return Pair(done, imageUri)
    }

    companion object {
        @Throws(IOException::class)
        fun launchForIdentifier(
            context: Context,
            takeImageLauncher: ManagedActivityResultLauncher<Uri, Pair<Boolean, Uri?>>,
            id: String
        ) {
            // The current millis in the name keeps each launch on a new file. An IOException from
            // creating it reaches the caller, as @Throws declares.
            val fileName = "${id}-${System.currentTimeMillis()}.jpg"
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            file.createNewFile()
            takeImageLauncher.launch(
                FileProvider.getUriForFile(
                    context,
                    "com.norvezo.fileprovider",
                    file
                )
            )
        }
    }
}
