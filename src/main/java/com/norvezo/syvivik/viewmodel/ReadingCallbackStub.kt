/*
 * Implements the form controller over one form's content. Each synchronously-named method writes
 * its value into the matching piece of SyviVikContent and then calls refreshStatus, so form status
 * is recomputed after every single edit. Selection fields store the chosen record's numeric
 * identifier, register and meter-action edits are addressed by index, and text and GPS values are
 * stored as given. Scanner launches become barcode-scan actions whose flag tells the MIU scan from
 * the serial scan, and the GPS editor is requested through an effects flow.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController

import com.norvezo.domain.LatLon
import com.norvezo.syvivik.composable.effects.LaunchEditMeterGpsActivity
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Bridges form callbacks to the form: field edits write straight into syviVikContent state on
 * the calling thread, while scans and other actions go through formActionDispatcher instead.
 */
class ReadingCallbackStub(
    private val formActionDispatcher: SyviVikAttachedViewModel.ActionDispatcher,
    private val syviVikContent: SyviVikContent,
) : MeterReadingController {
    /**
     * In every setter here the field argument only picks the overload; its value is never read,
     * and the write always goes to the state named in the body.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String) {
        syviVikContent.assetSectionState.sequence.value = newValue
        // The status recompute must come after the write, or it would see the previous sequence;
        // each setter below keeps this write-then-refresh order.
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.SafeguardNotice, newValue: String) {
        // Safety text is set through safetyMessageState's modify methods rather than by assigning
        // a value directly.
        syviVikContent.safetyMessageState.modifySafeguardNotice(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.SpecialInstruction, newValue: String) {
        syviVikContent.safetyMessageState.modifySpecialInstruction(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.MainComment, newValue: String) {
        syviVikContent.commentState.comment.value = newValue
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

    /**
     * Edits keyed by NotesFieldKey are stored in the asset section's phone value.
     */
    override fun synchronouslyModifyField(syviVikField: NotesFieldKey, newValue: String) {
        syviVikContent.assetSectionState.phone.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CustomerName, newValue: String) {
        syviVikContent.assetSectionState.customerName.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.NoteOne, newValue: String) {
        syviVikContent.assetSectionState.meterNote.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterComment, newValue: String) {
        syviVikContent.assetSectionState.meterComment.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.What3Words, newValue: String) {
        syviVikContent.assetSectionState.what3Words.value = newValue
        syviVikContent.refreshStatus()
    }

    /**
     * The parameter holds a full LatLon pair despite its name, and it replaces the stored meter
     * position as one value.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterGps, lon: LatLon) {
        syviVikContent.assetSectionState.meterGps.value = lon
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(occupierStatus: SyviVikField.AssetField.OccupierStatus, value: MeterAttributesRecord) {
        // Selection fields keep only the chosen record's numeric identifier and not the record
        // itself, so a record whose identifier is 4 leaves just 4 as the occupier status.
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyOccupierStatus(typeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(propertyType: SyviVikField.AssetField.PropertyType, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyPropertyType(typeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(meterLocation: SyviVikField.AssetField.MeterLocation, value: MeterAttributesRecord) {
        val locationCodeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterLocationCode(locationCodeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(meterLocationType: SyviVikField.AssetField.MeterLocationType, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterLocationType(typeId)
        syviVikContent.refreshStatus()
    }

    /**
     * OptionFieldAction selections are applied as the waste water scheme.
     */
    override fun synchronouslyModifyField(syviVikField: OptionFieldAction, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyWasteWaterScheme(typeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterModel, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterModelId(typeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterBrand, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterBrandId(typeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterSize, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterSizeId(typeId)
        syviVikContent.refreshStatus()
    }

    /**
     * PipeTypeField selections set the pipe type identifier.
     */
    override fun synchronouslyModifyField(syviVikField: PipeTypeField, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyPipeType(typeId)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterFormat, value: MeterAttributesRecord) {
        val typeId = value.asNumericIdentifier
        syviVikContent.assetSectionState.applyMeterFormatId(typeId)
        syviVikContent.refreshStatus()
    }

    /**
     * The index picks which meter action question gets the yes, no or unable-to-verify answer.
     */
    override fun synchronouslyModifyMeterActionAnswer(index: Int, newValue: MeterActionsState.YesNoUnableToVerify) {
        syviVikContent.meterActionsState.updateAnswer(index, newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegister(
        index: Int,
        syviVikField: SyviVikField.RegisterIndex,
        newValue: String,
    ) {
        // Register readings go through the content's own update method rather than a direct state
        // write, and the register position is passed along unchanged.
        syviVikContent.onUpdateRegisterIndex(index, newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegisterComment(
        index: Int,
        syviVikField: SyviVikField.RegisterComment,
        newValue: String,
    ) {
        // If no register input exists at this index, the comment is skipped without error, but
        // status is still refreshed.
        syviVikContent.registerStates.registerInputMap[index]?.updateComment(newValue)
        syviVikContent.refreshStatus()
    }

    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
        // Passes the action through unchanged; it does not touch form state or refresh status
        // here.
        formActionDispatcher(formAction)
    }

    override fun launchMeterSerialBarcodeScanner() {
        // The false flag marks a meter serial scan, and the MIU launcher below sends true.
        val x: SyviVikAction = SyviVikAction.FormContentAction.BarcodeScanAction(false)
        formActionDispatcher(x)
    }

    override fun launchMeterMiuBarcodeScanner() {
        val x: SyviVikAction = SyviVikAction.FormContentAction.BarcodeScanAction(true)
        formActionDispatcher(x)
    }

    override fun launchEditMeterActivity(latLon: LatLon) {
        // Neither edits state nor refreshes status; it only emits a launch effect that carries the
        // given coordinates to the meter GPS editor.
        syviVikContent.syviVikEffects.activityLaunchingEffects.tryEmit(
            LaunchEditMeterGpsActivity(
                latLon,
            ),
        )
    }
}
