package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

/**
 * Writes the given text to SyviVikField.AssetField.What3Words, not SyviVikField.MainComment, through a synchronous update.
 */
private class ResetCommentHandler(private val viewModel: IFormActionDispatch) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.What3Words, it)
    }
}
