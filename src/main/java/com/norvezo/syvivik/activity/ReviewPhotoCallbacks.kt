/*
 * A single function object whose kind picks the handler. Kinds 0 and 1 forward to the activity's
 * handlers, kind 2 sets the category, and any other kind updates the comment.
 */
package com.norvezo.syvivik.activity

import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel

internal class ReviewPhotoCallbacks(
    private val viewModel: ReviewAndSavePhotoViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The value is cast to the type its kind expects. A value of any other type throws
     * ClassCastException.
     */
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> ReviewAndSavePhotoActivity.onPhotoCategorySelected(viewModel, value as ISelectOption?)
            1 -> ReviewAndSavePhotoActivity.onPhotoCommentChanged(viewModel, value as String)
            2 -> viewModel.updatePhotoCategorySelection((value as ISelectOption?)?.selectionId?.toIntOrNull())
            else -> viewModel.updatePhotoComment(value as String)
        }
    }
}
