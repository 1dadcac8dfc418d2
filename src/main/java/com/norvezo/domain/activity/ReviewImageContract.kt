/*
 * Sends an ILocalImage to the same review-and-save action that EditImageContract uses and reads
 * back a ReviewNewPhotoResult, returning null unless the result is RESULT_OK with an Intent.
 */
package com.norvezo.domain.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.domain.ILocalImage

class ReviewImageContract: ActivityResultContract<ILocalImage, ReviewNewPhotoResult?>()
{
    override fun createIntent(context: Context, input: ILocalImage): Intent {
        return Intent("garsarel.activity.reviewAndSavePhotoActivity").apply {
            // Restricts the implicit action to this app's own package.
            setPackage(context.packageName)
            putExtra("local-model", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ReviewNewPhotoResult? {
        if (resultCode == Activity.RESULT_OK && intent != null)
            // Also null when "review-image-result" is absent from the returned Intent.
            return intent.getParcelableExtra("review-image-result")

        return null
    }
}
