/*
 * Translates form events into changes on a shared SyviVikContent. Every synchronous edit follows
 * one shape: write the new value into the matching sub-state (safety message, registers, asset
 * section, comment or meter actions), then call refreshStatus, so the two calls must stay in that
 * order. Picker fields receive a SelectedIdentifier and store its numeric form. Scanner requests
 * are wrapped as OpenBarcodeScanner actions for formActionDispatcher, while the GPS editor is
 * requested by emitting an effect into syviVikContent's activity-launching effects instead.
 * Nothing here holds state beyond the two constructor references.
 */
package com.norvezo.syvivik.viewmodel

import callbacks.ValueCallback
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.composable.effects.LaunchEditMeterGpsEffect
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Field edits are written straight into syviVikContent on the calling thread; scanner launches
 * and other actions go through formActionDispatcher.
 */
class SyviVikActionsImpl(
    private val formActionDispatcher: ValueCallback<SyviVikAction>,
    private val syviVikContent: SyviVikContent
) : ActionableFlags {

    /**
     * Kotlin chooses among these synchronouslyModifyField overloads by the static type of the
     * SyviVikField argument, so a SafeguardNotice value lands here and nowhere else; the field
     * object itself only drives that choice and is never read.
     */
    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.SafeguardNotice,
        newValue: String
    ) {
        syviVikContent.safetyMessageState.modifySafeguardNotice(newValue)
        // refreshStatus runs after the write so whatever it derives from the content sees the new
        // text; reversing the two lines would leave the status one edit behind.
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.SpecialInstruction,
        newValue: String
    ) {
        syviVikContent.safetyMessageState.modifySpecialInstruction(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegister(
        index: Int,
        syviVikField: SyviVikField.RegisterIndex,
        newValue: String
    ) {
        // index picks which register row is changed; the string goes to onUpdateRegisterIndex
        // unparsed.
        syviVikContent.onUpdateRegisterIndex(index, newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegisterComment(
        index: Int,
        syviVikField: SyviVikField.RegisterComment,
        newValue: String
    ) {
        // The ?. lookup means an index with no entry in registerInputMap changes nothing, though
        // refreshStatus is still called.
        syviVikContent.registerStates.registerInputMap[index]?.updateComment(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.CorrectedMeterSerial,
        newValue: String
    ) {
        // Asset text fields are written by assigning .value directly on the holder in
        // assetSectionState, with no trimming or validation here.
        syviVikContent.assetSectionState.meterSerial.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMiu, newValue: String) {
        syviVikContent.assetSectionState.miu.value = newValue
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

    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.What3Words,
        newValue: String
    ) {
        syviVikContent.assetSectionState.what3Words.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.Phone, newValue: String) {
        syviVikContent.assetSectionState.phone.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String) {
        syviVikContent.assetSectionState.sequence.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CustomerName, newValue: String) {
        syviVikContent.assetSectionState.customerName.value = newValue
        syviVikContent.refreshStatus()
    }

    /**
     * Unlike the text fields this stores a nullable LatLon; passing null clears the stored meter
     * GPS.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterGps, lon: LatLon?) {
        syviVikContent.assetSectionState.meterGps.value = lon
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.MainComment, newValue: String) {
        syviVikContent.commentState.comment.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        meterLocationType: SyviVikField.AssetField.MeterLocationType,
        selectionId: SelectedIdentifier
    ) {
        // Picker choices arrive as SelectedIdentifier and are reduced to asNumericIdentifier
        // before reaching the asset state; the location-code, property, occupier and meter brand,
        // model, size and format overloads below follow the same pattern.
        syviVikContent.assetSectionState.applyMeterLocationType(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        meterLocation: SyviVikField.AssetField.MeterLocation,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterLocationCode(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(propertyType: SyviVikField.AssetField.PropertyType, selectionId: SelectedIdentifier) {
        syviVikContent.assetSectionState.applyPropertyType(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(occupierStatus: SyviVikField.AssetField.OccupierStatus, selectionId: SelectedIdentifier) {
        syviVikContent.assetSectionState.applyOccupierStatus(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterBrand, selectionId: SelectedIdentifier) {
        syviVikContent.assetSectionState.applyMeterBrandId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterModel,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterModelId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterSize,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterSizeId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterFormat,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterFormatId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    /**
     * index selects which meter action question receives the YesNoUnableToVerify answer.
     */
    override fun synchronouslyModifyMeterActionAnswer(
        index: Int,
        newValue: MeterActionsState.YesNoUnableToVerify
    ) {
        syviVikContent.meterActionsState.updateAnswer(index, newValue)
        syviVikContent.refreshStatus()
    }

    /**
     * Passes the action through unchanged and, unlike the edit methods, does not call
     * refreshStatus; any state change is left to whoever handles the dispatched action.
     */
    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
        formActionDispatcher.invoke(formAction)
    }

    override fun launchMeterSerialBarcodeScanner() {
        // The two scanner launches differ only in isMiuScan: false here for the meter serial, true
        // below for the MIU.
        formActionDispatcher.invoke(
            SyviVikAction.FormContentAction.OpenBarcodeScanner(
                isMiuScan = false
            )
        )
    }

    override fun launchMeterMiuBarcodeScanner() {
        formActionDispatcher.invoke(
            SyviVikAction.FormContentAction.OpenBarcodeScanner(
                isMiuScan = true
            )
        )
    }

    override fun launchEditMeterActivity(latLon: LatLon) {
        // This skips formActionDispatcher and emits straight into the effects flow; tryEmit does
        // not suspend, so the method can be called from ordinary UI callbacks.
        syviVikContent.syviVikEffects.activityLaunchingEffects.tryEmit(
            LaunchEditMeterGpsEffect(currentGps = latLon)
        )
    }
}
