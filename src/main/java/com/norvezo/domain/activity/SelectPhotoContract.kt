package com.norvezo.domain.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the gallery image picker; gives the picked image's Uri, or null when cancelled.
 */
class SelectPhotoContract: ActivityResultContract<Unit, Uri?>()
{
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_PICK).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
