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
     * The field parameter is never read; its type only selects which overload runs. This holds for
     * every overload in this class.
     */
    override fun synchronouslyModifyField(
        syviVikField: SafeguardNoticeField,
        newValue: String
    ) {
        // The value is written before refreshStatus so the status is computed from the new input;
        // every setter here keeps that order.
        syviVikContent.safetyMessageState.modifySafeguardNotice(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: SpecialInstructionField,
        newValue: String
    ) {
        syviVikContent.safetyMessageState.modifySpecialInstruction(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegister(
        index: Int,
        syviVikField: RegisterIndexField,
        newValue: String
    ) {
        syviVikContent.onUpdateRegisterIndex(index, newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyRegisterComment(
        index: Int,
        syviVikField: RegisterCommentField,
        newValue: String
    ) {
        // With no register at index, the comment is not stored, yet refreshStatus still runs.
        syviVikContent.registerStates.registerInputMap[index]?.updateComment(newValue)
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: MeterSerialField,
        newValue: String
    ) {
        syviVikContent.assetSectionState.meterSerial.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: MiuField, newValue: String) {
        syviVikContent.assetSectionState.miu.value = newValue
        syviVikContent.refreshStatus()
    }


    override fun synchronouslyModifyField(syviVikField: MeterCommentField, newValue: String) {
        syviVikContent.assetSectionState.meterComment.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: MeterNoteField, newValue: String) {
        syviVikContent.assetSectionState.meterNote.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: What3WordsField,
        newValue: String
    ) {
        syviVikContent.assetSectionState.what3Words.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: PhoneField, newValue: String) {
        syviVikContent.assetSectionState.phone.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: SequenceField, newValue: String) {
        syviVikContent.assetSectionState.sequence.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: CustomerNameField, newValue: String) {
        syviVikContent.assetSectionState.customerName.value = newValue
        syviVikContent.refreshStatus()
    }

    /**
     * A null location clears the stored meter GPS.
     */
    override fun synchronouslyModifyField(syviVikField: LocationField, lon: LatLon?) {
        syviVikContent.assetSectionState.meterGps.value = lon
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(syviVikField: CommentField, newValue: String) {
        syviVikContent.commentState.comment.value = newValue
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        meterLocationType: MeterLocationTypeField,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterLocationType(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        meterLocation: MeterLocationField,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterLocationCode(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(propertyType: PropertyTypeField, selectionId: SelectedIdentifier) {
        syviVikContent.assetSectionState.applyPropertyType(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(occupierStatus: OccupierStatusField, selectionId: SelectedIdentifier) {
        syviVikContent.assetSectionState.applyOccupierStatus(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    /**
     * Despite the filter-option parameter type, this overload sets the meter brand id.
     */
    override fun synchronouslyModifyField(syviVikField: AllFilterOption, selectionId: SelectedIdentifier) {
        syviVikContent.assetSectionState.applyMeterBrandId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    /**
     * Despite the filter-option parameter type, this overload sets the meter model id.
     */
    override fun synchronouslyModifyField(
        syviVikField: ExcludeSkipsFilterOption,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterModelId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    /**
     * Despite the filter-option parameter type, this overload sets the meter size id.
     */
    override fun synchronouslyModifyField(
        syviVikField: IncludeSkipsFilterOption,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterSizeId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyField(
        syviVikField: MeterFormatField,
        selectionId: SelectedIdentifier
    ) {
        syviVikContent.assetSectionState.applyMeterFormatId(
            selectionId.asNumericIdentifier
        )
        syviVikContent.refreshStatus()
    }

    override fun synchronouslyModifyMeterActionAnswer(
        index: Int,
        newValue: MeterActionsState.YesNoUnableToVerify
    ) {
        syviVikContent.meterActionsState.updateAnswer(index, newValue)
        syviVikContent.refreshStatus()
    }

    /**
     * Unlike the synchronous setters, no refreshStatus runs here; any state change happens
     * wherever the dispatcher handles the action.
     */
    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
        formActionDispatcher.invoke(formAction)
    }

    override fun launchMeterSerialBarcodeScanner() {
        // isMiuScan = false marks this as the meter serial scan; the MIU launcher below passes
        // true.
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
        // tryEmit does not suspend, so this function stays non-suspending; when the flow cannot
        // accept the effect it returns false, which is not checked here.
        syviVikContent.syviVikEffects.activityLaunchingEffects.tryEmit(
            LaunchEditMeterGpsEffect(currentGps = latLon)
        )
    }
}
