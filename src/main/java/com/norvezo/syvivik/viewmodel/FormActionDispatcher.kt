/*
 * Routes form edits into the shared SyviVikContent. Dropdown selections are reduced to numeric
 * identifiers and passed to assetSectionState apply methods. Free-text and GPS values are written
 * straight into their value holders, and safety texts go through safetyMessageState modifiers.
 * Every setter writes first and then calls refreshStatus, so the recomputed status already sees
 * the new value. Requests such as opening a barcode scanner or a secure-info dialog are wrapped as
 * SyviVikAction values and handed to the constructor callback. The GPS edit screen is requested by
 * emitting an effect on syviVikContent's activity-launching stream.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.LatLon
import com.norvezo.syvivik.composable.effects.LaunchEditMeterGpsActivity
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Applies field edits directly to syviVikContent on the calling thread and recomputes status
 * after each one. Other actions go through the supplied callback.
 */
class FormActionDispatcher(
    private val formActionDispatcher: (SyviVikAction) -> Unit,
    private val syviVikContent: SyviVikContent
) : IFormActionDispatch {

    /**
     * Passes the action straight to the callback without touching content; the secure-info default
     * methods of IFormActionDispatch end up here.
     */
    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
        formActionDispatcher(formAction)
    }

    /**
     * The dropdown setters share one shape: asNumericIdentifier turns the selection into the
     * number the asset section stores, and the matching apply method records it before status is
     * recomputed.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterFormat, newValue: SelectedIdentifier) {
        val meterFormatId = newValue.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterFormatId(meterFormatId)
        // Refreshing after the write matters: called before it, the status would be computed from
        // the previous meter format.
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterBrand, newValue: SelectedIdentifier) {
        val meterBrandId = newValue.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterBrandId(meterBrandId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterModel, newValue: SelectedIdentifier) {
        val meterModelId = newValue.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterModelId(meterModelId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterSize, newValue: SelectedIdentifier) {
        val meterSizeId = newValue.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterSizeId(meterSizeId)
        syviVikContent.refreshStatus()
    }

    /**
     * The main comment lives in commentState, not the asset section, but it still triggers the
     * same status refresh.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.MainComment, newValue: String) {
        syviVikContent.commentState.comment.value = newValue
        syviVikContent.refreshStatus()
    }

    /**
     * Free-text asset fields are assigned as given, with no trimming or validation here, so an
     * empty string is stored as is.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String) {
        syviVikContent.assetSectionState.sequence.value = newValue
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

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.Phone, newValue: String) {
        syviVikContent.assetSectionState.phone.value = newValue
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

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.NoteOne, newValue: String) {
        syviVikContent.assetSectionState.meterNote.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.What3Words, newValue: String) {
        syviVikContent.assetSectionState.what3Words.value = newValue
        syviVikContent.refreshStatus()
    }

    /**
     * Safety texts are changed through safetyMessageState methods rather than by assigning a value
     * holder.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.SpecialInstruction, newValue: String) {
        syviVikContent.safetyMessageState.modifySpecialInstruction(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.SafeguardNotice, newValue: String) {
        syviVikContent.safetyMessageState.modifySafeguardNotice(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(occupierStatus: SyviVikField.AssetField.OccupierStatus, selectedIdentifier: SelectedIdentifier) {
        val occupierStatusId = selectedIdentifier.asNumericIdentifier
        syviVikContent.assetSectionState.applyOccupierStatus(occupierStatusId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(propertyType: SyviVikField.AssetField.PropertyType, selectedIdentifier: SelectedIdentifier) {
        val propertyTypeId = selectedIdentifier.asNumericIdentifier
        syviVikContent.assetSectionState.applyPropertyType(propertyTypeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(meterLocation: SyviVikField.AssetField.MeterLocation, selectedIdentifier: SelectedIdentifier) {
        val location = selectedIdentifier.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterLocationCode(location)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(meterLocationType: SyviVikField.AssetField.MeterLocationType, selectedIdentifier: SelectedIdentifier) {
        val locationType = selectedIdentifier.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterLocationType(locationType)
        syviVikContent.refreshStatus()
    }

    /**
     * The new LatLon replaces the stored meter position; launchEditMeterActivity below only
     * requests the screen and never writes here.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterGps, updatedGps: LatLon) {
        syviVikContent.assetSectionState.meterGps.value = updatedGps
        syviVikContent.refreshStatus()
    }

    /**
     * Register readings are keyed by registerId and handed to onUpdateRegisterIndex as raw text;
     * the RegisterIndex argument only selects this overload.
     */
    override fun synchronouslyModifyRegister(registerId: Int, syviVikField: SyviVikField.RegisterIndex, newValue: String) {
        syviVikContent.onUpdateRegisterIndex(registerId, newValue)
        syviVikContent.refreshStatus()
    }

    // Register comments are not applied to the form content.
    override fun synchronouslyModifyRegisterComment(registerId: Int, syviVikField: SyviVikField.RegisterComment, newValue: String) {
        // There is no refreshStatus call either, so editing a register comment leaves the status
        // unchanged.
        Unit
    }

    /**
     * Only the isMiu flag separates the two scanner requests: false here, true in
     * launchMeterMiuBarcodeScanner.
     */
    override fun launchMeterSerialBarcodeScanner() {
        formActionDispatcher(SyviVikAction.FormContentAction.OpenBarcodeScanner(isMiu = false))
    }

    override fun launchMeterMiuBarcodeScanner() {
        formActionDispatcher(SyviVikAction.FormContentAction.OpenBarcodeScanner(isMiu = true))
    }

    /**
     * The answer is stored under meterActionId in meterActionsState, and then the status is
     * recomputed like any other field edit.
     */
    override fun synchronouslyModifyMeterActionAnswer(meterActionId: Int, newValue: MeterActionsState.YesNoUnableToVerify) {
        syviVikContent.meterActionsState.updateAnswer(meterActionId, newValue)
        syviVikContent.refreshStatus()
    }

    /**
     * Requests the GPS edit screen by emitting a LaunchEditMeterGpsActivity effect with the given
     * position; content is not changed and the status is not refreshed.
     */
    override fun launchEditMeterActivity(latLon: LatLon) {
        syviVikContent.syviVikEffects.activityLaunchingEffects.tryEmit(
            LaunchEditMeterGpsActivity(latLon)
        )
    }
}
