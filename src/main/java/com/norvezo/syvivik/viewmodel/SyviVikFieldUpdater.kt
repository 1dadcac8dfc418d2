/*
 * Routes each form edit to one overload per field type, so the target state is chosen at compile
 * time from the field argument's type. Text fields set a state value directly, and option fields
 * hand the option's numeric identifier to an apply method on the asset section. Scanner requests
 * and other actions leave through the dispatcher callback, while GPS editing is sent out as a
 * one-off effect.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController

import com.norvezo.domain.LatLon
import com.norvezo.syvivik.composable.effects.EditMeterGpsEffect
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Applies reading form edits to SyviVikContent. Every synchronouslyModify* writes the new
 * value straight into state and then calls refreshStatus, so derived status reflects the edit
 * before the call returns. Work that needs the view model goes through formActionDispatcher
 * instead.
 */
class SyviVikFieldUpdater(
    private val formActionDispatcher: (SyviVikAction) -> Unit,
    private val syviVikContent: SyviVikContent
) : SyviVikController {
    /**
     * No overload reads its field parameter; only that parameter's static type decides which state
     * is written.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.MainComment, newValue: String) {
        syviVikContent.commentState.comment.value = newValue
        // Every method in this class writes and then calls refreshStatus, except
        // asynchronouslyDispatch, launchEditMeterActivity and the two scanner launchers, which
        // write no form state.
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterFormat, newValue: OptionValue) {
        // Only the option's numeric identifier reaches state, and turning it back into a stored
        // option is left to applyMeterFormatId.
        syviVikContent.assetSectionState.applyMeterFormatId(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String) {
        // Text fields store the raw string, including an empty one, because no trimming or
        // validation happens here.
        syviVikContent.assetSectionState.sequence.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterBrand, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyMeterBrandId(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMeterSerial, newValue: String) {
        syviVikContent.assetSectionState.meterSerial.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMiu, newValue: String) {
        syviVikContent.assetSectionState.miu.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterModel, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyMeterModelId(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.Phone, newValue: String) {
        syviVikContent.assetSectionState.phone.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterSize, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyMeterSizeId(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CustomerName, newValue: String) {
        syviVikContent.assetSectionState.customerName.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterComment, newValue: String) {
        syviVikContent.assetSectionState.meterComment.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(occupierStatus: SyviVikField.AssetField.OccupierStatus, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyOccupierStatus(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.NoteOne, newValue: String) {
        syviVikContent.assetSectionState.meterNote.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(propertyType: SyviVikField.AssetField.PropertyType, newValue: OptionValue) {
        // As with every option field, only asNumericIdentifier of the chosen value is passed on,
        // so the rest of the OptionValue is not kept here.
        syviVikContent.assetSectionState.applyPropertyType(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.What3Words, newValue: String) {
        syviVikContent.assetSectionState.what3Words.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(meterLocation: SyviVikField.AssetField.MeterLocation, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyMeterLocationCode(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.SpecialInstruction, newValue: String) {
        // Safety messages change through modify methods on safetyMessageState rather than through
        // a direct value write.
        syviVikContent.safetyMessageState.modifySpecialInstruction(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(meterLocationType: SyviVikField.AssetField.MeterLocationType, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyMeterLocationType(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.SafeguardNotice, newValue: String) {
        syviVikContent.safetyMessageState.modifySafeguardNotice(newValue)
        syviVikContent.refreshStatus()
    }

    /**
     * PipeTypeField and WasteWaterSchemeField are named without the SyviVikField prefix, yet they
     * follow the same option-identifier path.
     */
    override fun synchronouslyModifyField(syviVikField: PipeTypeField, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyPipeType(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    /**
     * This is the only nullable field value: null is written as is and clears the stored meter
     * position.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterGps, newValue: LatLon?) {
        syviVikContent.assetSectionState.meterGps.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: WasteWaterSchemeField, newValue: OptionValue) {
        syviVikContent.assetSectionState.applyWasteWaterScheme(newValue.asNumericIdentifier)
        syviVikContent.refreshStatus()
    }

    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
        // No refreshStatus follows because nothing is written here, and any state change is up to
        // whatever receives the action.
        formActionDispatcher.invoke(formAction)
    }

    override fun launchEditMeterActivity(latLon: LatLon) {
        // tryEmit does not suspend, so this works from plain UI callbacks; the form itself does
        // not change, so status is not refreshed.
        syviVikContent.syviVikEffects.activityLaunchingEffects.tryEmit(EditMeterGpsEffect(latLon))
    }

    override fun launchMeterMiuBarcodeScanner() {
        // The two scanner launchers differ only in this flag, which is true here and false in the
        // serial variant below.
        val action = SyviVikAction.FormContentAction.BarcodeScanAction(scanFromMiu = true)
        formActionDispatcher.invoke(action)
    }

    override fun launchMeterSerialBarcodeScanner() {
        val action = SyviVikAction.FormContentAction.BarcodeScanAction(scanFromMiu = false)
        formActionDispatcher.invoke(action)
    }

    override fun synchronouslyModifyMeterActionAnswer(
        meterActionId: Int,
        newValue: MeterActionsState.YesNoUnableToVerify
    ) {
        // The answer is written by action id through meterActionsState, and status is then
        // recomputed as for any field edit.
        syviVikContent.meterActionsState.updateAnswer(meterActionId, newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegister(
        registerId: Int,
        syviVikField: SyviVikField.RegisterIndex,
        newValue: String
    ) {
        // The register index goes through SyviVikContent rather than the register's own input
        // state, unlike the comment below.
        syviVikContent.onUpdateRegisterIndex(registerId, newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegisterComment(
        registerId: Int,
        syviVikField: SyviVikField.RegisterComment,
        newValue: String
    ) {
        // If registerId has no entry in registerInputMap, nothing is written, but refreshStatus
        // still runs.
        syviVikContent.registerStates.registerInputMap[registerId]?.updateComment(newValue)
        syviVikContent.refreshStatus()
    }
}
