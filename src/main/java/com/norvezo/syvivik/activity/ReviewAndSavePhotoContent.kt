/*
 * Shows the photo review screen and turns view-model results into the activity's result. A
 * submitted image, an edit result or a deletion each sets RESULT_OK with its own extra key and
 * finishes the activity. These checks run in this order on every recomposition. Once finish has
 * been called, isFinishing is true, so a later check in the same pass or a repeated emission
 * cannot overwrite the result. If several results are present at once, the first one in this order
 * wins.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel
import coreui.CoreUiSurfaces

class ReviewAndSavePhotoContent(
    val viewModel: ReviewAndSavePhotoViewModel,
    val activity: ReviewAndSavePhotoActivity,
    val enableEditing: Boolean
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        viewModel.collectFormSubmissionAsState().value?.let { image ->
            if (activity.isFinishing) return@let
            val result = Intent()
            result.putExtra("review-image-result", image)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
        viewModel.collectEditPhotoResult().value?.let { editPhotoResult ->
            if (activity.isFinishing) return@let
            val result = Intent()
            result.putExtra("edit-image-result", editPhotoResult)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
        // Deletion is a plain boolean flag, so the same guard is written inline here.
        if (viewModel.collectPhotoDeletedAsState().value && !activity.isFinishing) {
            val result = Intent()
            result.putExtra("delete-image-result", true)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }

        CoreUiSurfaces.CoreUiSurface{
            ReviewPhotoContent(
                paddingValues = paddingValues,
                viewModel = viewModel,
                enableEditing = enableEditing,
                onEditStarted = activity::editPhoto,
            )
        }
    }
}
