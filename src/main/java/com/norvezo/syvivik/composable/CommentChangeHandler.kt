package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController

class CommentChangeHandler(private val viewModel: MeterReadingController) : (String) -> Unit {
    override fun invoke(updatedTextComment: String) {
        // Every edit sends the whole updated text, not just the change.
        viewModel.synchronouslyModifyField(SyviVikField.MainComment, updatedTextComment)
    }
}
