/*
 * Forwards each edited comment string to the dispatcher as the MainComment field value, with no
 * trimming or checks on the way.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

class CommentChangeHandler(private val viewModel: IFormActionDispatch) : (String) -> Unit {
    override fun invoke(updatedTextComment: String) {
        viewModel.synchronouslyModifyField(SyviVikField.MainComment, updatedTextComment)
    }
}
