/*
 * Opens the same review-and-save screen as the edit contract, passing the image under the same
 * key, but reads the answer under a review key as a review result.
 */
package com.norvezo.syvivik.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.domain.ILocalImageModel
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity

class ReviewImageContract : ActivityResultContract<ILocalImageModel, ReviewPhotoResult?>() {
    override fun createIntent(
        context: Context,
        input: ILocalImageModel,
    ): Intent = Intent(
        context,
        ReviewAndSavePhotoActivity::class.java
    ).apply {
        // A model that doesn't implement Parcelable makes this cast throw before anything is
        // launched.
        putExtra("local-model", input as Parcelable)
    }

    /**
     * Returns null unless the result is RESULT_OK and the returned intent contains the review
     * extra.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ReviewPhotoResult? = intent
        ?.takeIf { resultCode == Activity.RESULT_OK }
        ?.getParcelableExtra("review-image-result")
}
