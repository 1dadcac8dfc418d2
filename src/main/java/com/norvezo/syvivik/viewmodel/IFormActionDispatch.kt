package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.viewmodel.syvivik.DismissIncorrectPasswordDialog
import com.norvezo.syvivik.viewmodel.syvivik.DismissSecureInfoDialog
import com.norvezo.syvivik.viewmodel.syvivik.DismissSecureInfoPasswordDialog
import com.norvezo.syvivik.viewmodel.syvivik.SecureInfoProcessPassword
import com.norvezo.syvivik.viewmodel.syvivik.ShowSecureInfoPasswordDialog
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Adds comment, safety-message, register and meter-action setters to the asset setters and async
 * dispatch. One implementation covers the whole form.
 */
interface IFormActionDispatch : IAsyncActionDispatch, IAssetSectionActionDispatch {

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.MainComment, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.SpecialInstruction, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.SafeguardNotice, newValue: String
    )

    /**
     * Register edits carry registerId, because a form can hold several registers of the same field
     * type.
     */
    fun synchronouslyModifyRegisterComment(
        registerId: Int, syviVikField: SyviVikField.RegisterComment, newValue: String
    )

    fun synchronouslyModifyRegister(
        registerId: Int, syviVikField: SyviVikField.RegisterIndex, newValue: String
    )

    fun synchronouslyModifyMeterActionAnswer(
        meterActionId: Int, newValue: MeterActionsState.YesNoUnableToVerify
    )

    // The secure-info row and its password dialogs: each step goes out as the form action for it.

    /** The padlock row was tapped: the password prompt opens. */
    fun secureInfoPadlockClicked() = asynchronouslyDispatch(ShowSecureInfoPasswordDialog)

    fun onEnterPasswordValueChanged(inputtedPassword: String) =
        asynchronouslyDispatch(SyviVikAction.FormContentAction.SecureInfoUserInputPassword(inputtedPassword))

    /** The typed password is checked against the meter's password. */
    fun enterPasswordConfirmClicked() = asynchronouslyDispatch(SecureInfoProcessPassword)

    fun incorrectPasswordConfirmClicked() = asynchronouslyDispatch(DismissIncorrectPasswordDialog)

    fun secureInfoConfirmClicked() = asynchronouslyDispatch(DismissSecureInfoDialog)

    /** Cancel on any of the dialogs closes them all and forgets the typed password. */
    fun cancelPasswordDialogs() = asynchronouslyDispatch(DismissSecureInfoPasswordDialog)
}
