/*
 * Launches the review-and-save photo action for an ILocalImage and turns its reply into an
 * EditPhotoResult, or null unless the activity returned RESULT_OK with an Intent.
 */
package com.norvezo.domain.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.domain.ILocalImage

class EditImageContract: ActivityResultContract<ILocalImage, EditPhotoResult?>()
{
    override fun createIntent(context: Context, input: ILocalImage): Intent {
        return Intent("garsarel.activity.reviewAndSavePhotoActivity").apply {
            // Pinning the package keeps the implicit action from resolving to another app.
            setPackage(context.packageName)
            putExtra("local-model", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EditPhotoResult? {
        if (resultCode == Activity.RESULT_OK && intent != null)
            // Still null on RESULT_OK if the "edit-image-result" extra is missing.
            return intent.getParcelableExtra("edit-image-result")

        return null
    }
}
