package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract

/**
 * Synchronously updates the comment field with the given text
 */
internal class CommentTextSaver(private val viewModel: SyviVikViewModelContract) :
    (String) -> Unit {

    /**
     * Writes the given text to SyviVikField.MainComment synchronously; the behaviour matches
     * CommentTextUpdater exactly.
     */
    override fun invoke(updatedTextComment: String) {
        viewModel.synchronouslyModifyField(SyviVikField.MainComment, updatedTextComment)
    }

}
