/*
 * Adapts text edits into the form dispatcher as a String callback, writing each value
 * synchronously to MainComment.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

class CommentUpdateHandler(private val viewModel: IFormActionDispatch) :
    (String) -> Unit {
    override operator fun invoke(updatedTextComment: String) {
        viewModel.synchronouslyModifyField(SyviVikField.MainComment, updatedTextComment)
    }
}
