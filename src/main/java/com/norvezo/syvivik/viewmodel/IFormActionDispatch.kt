package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.state.MeterActionsState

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
}
