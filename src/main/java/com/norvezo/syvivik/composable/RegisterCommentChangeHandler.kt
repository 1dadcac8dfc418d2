/*
 * Text-change callback for one register's comment. Each new comment string goes, with the
 * register's identifier and the RegisterComment field, to the view model's
 * synchronouslyModifyRegisterComment.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.domain.formdata.RegisterDimension
import com.norvezo.syvivik.viewmodel.IFormActionDispatch

internal class RegisterCommentChangeHandler(private val viewModel: IFormActionDispatch, private val register: RegisterDimension) :
    (String) -> Unit {

    override fun invoke(newComment: String) {
        viewModel.synchronouslyModifyRegisterComment(
            registerId = register.identifier,
            syviVikField = SyviVikField.RegisterComment,
            newValue = newComment
        )
    }
}
