package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.CommentErrorField
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions

/**
 * Writes the given text to CommentErrorField, not CommentField, through a synchronous update.
 */
private class ResetCommentHandler(private val viewModel: SyviVikFieldActions) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(CommentErrorField, it)
    }
}
