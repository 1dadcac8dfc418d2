package com.norvezo.reader.rdc.activity.utils

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class TakePictureWithUriReturnContract : ActivityResultContract<Uri, Pair<Boolean, Uri?>>() {
    companion object {
        /**
         * Stored by createIntent, because parseResult ignores the returned intent and reports this
         * URI. Kept outside the instance, as a recreated contract may receive the result.
         */
        private var imageUri: Uri? = null
    }

    override fun createIntent(context: Context, input: Uri): Intent {
        imageUri = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION).putExtra(
            MediaStore.EXTRA_OUTPUT, input
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // The URI comes back even when capture failed or was cancelled.
        return Pair(imageUri != null && resultCode == RESULT_OK, imageUri)
    }

    /**
     * Null means the camera is always launched.
     */
    override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Pair<Boolean, Uri?>>? = null
}
