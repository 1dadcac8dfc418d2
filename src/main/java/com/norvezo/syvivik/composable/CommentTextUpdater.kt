package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

/**
 * Forwards every edit to SyviVikField.MainComment synchronously, including an empty string after the field is
 * cleared.
 */
private class CommentTextUpdater(private val viewModel: IFormActionDispatch) : Function1<String, Unit> {
    override fun invoke(updatedTextComment: String) {
        viewModel.synchronouslyModifyField(SyviVikField.MainComment, updatedTextComment)
    }
}
