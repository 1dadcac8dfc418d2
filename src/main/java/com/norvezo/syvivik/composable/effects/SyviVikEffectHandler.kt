/*
 * Turns results returned from launched screens and contracts into form updates through one
 * IFormActionDispatch. Plain field values such as notes, GPS and scanned codes are written with
 * synchronouslyModifyField. Results that need more processing become
 * SyviVikAction.FormContentAction values sent with asynchronouslyDispatch. A null result
 * dispatches nothing. Each callback is a function-typed property that only reads its argument and
 * the dispatcher.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.syvivik.viewmodel.SyviVikField

import app.launch.contracts.BarcodeScanContract
import app.launch.contracts.PassThroughIntentContract
import com.norvezo.syvivik.contracts.RdcActivityResultContract
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.activity.SkipOption
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * The class keeps no state besides the dispatcher, so the order in which its callbacks fire does
 * not matter to it.
 */
class SyviVikEffectHandler(private val dispatcher: IFormActionDispatch) {
    /**
     * A null result dispatches nothing; otherwise the mid and its item results are queued as a
     * save.
     */
    val onSurveyFinished: (RdcActivityResultContract.RdcActivityResult?) -> Unit = {
        if (it != null) { dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.SaveRdcResult(it.mid, it.itemResults))}
    }

    /**
     * The text goes straight into MainComment with no check, so an empty string clears the
     * comment.
     */
    val onEditNotesFinished: (String) -> Unit = { dispatcher.synchronouslyModifyField(SyviVikField.MainComment, it) }
    val onEditPhotoClosed: (EditPhotoResult?) -> Unit = {
        if (it != null) {
            // When the deleted flag is set, only the photo id is needed; otherwise the photo is
            // rebuilt as an existing image from its uri, id, timestamp, comment and category and
            // then sent as an edit.
            dispatcher.asynchronouslyDispatch(if (it.deleted) SyviVikAction.FormContentAction.DeletePhoto(it.photoId) else
                SyviVikAction.FormContentAction.EditPhoto(ILocalImage.buildExistingImage(it.photoUri, it.photoId, it.photoTimestamp, it.comment, it.photoCategoryId)))}
    }
    // Locations at null island are ignored
    val onEditLocationFinished: (LatLon?) -> Unit = {
        if (it != null && !it.isNullIsland) { dispatcher.synchronouslyModifyField(SyviVikField.AssetField.MeterGps, it) }
    }
    val onBarcodeScanFinished: (BarcodeScanContract.BarcodeScanResult?) -> Unit = {
        if (it != null) {
            // The isMiu flag sends the same scanned text to CorrectedMiu instead of
            // CorrectedMeterSerial.
            if (it.isMiu) dispatcher.synchronouslyModifyField(SyviVikField.AssetField.CorrectedMiu, it.barcodeResult)
            else dispatcher.synchronouslyModifyField(SyviVikField.AssetField.CorrectedMeterSerial, it.barcodeResult)
        }
    }
    /**
     * The result code and data are forwarded unchanged and are not filtered.
     */
    val onPassThroughResult: (PassThroughIntentContract.PassThroughResult) -> Unit = { result ->
        dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.PluginOpenIntentResult(result.resultCode, result.data))
    }
    /**
     * An empty result set is dropped, so a validation run that returned nothing triggers no
     * action.
     */
    val onPluginServerValidationFinished: (WorkflowResults) -> Unit = { workflowResult ->
        if (workflowResult.isNotEmpty()) { dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.ValidationWorkflowResult(workflowResult)) }
    }

    /**
     * The choice is sent as a save with performAvailableGroupSkips: SKIP_CURRENT_METER maps to 2
     * (decline the group skip) and SKIP_ALL to 1 (perform it). onSkipConfirmed uses the same
     * mapping, so keep both in step.
     */
    val onSkipMenuActionSelected: (SkipOption?) -> Unit = {
        if (it != null) {
            dispatcher.asynchronouslyDispatch(
                when(it) {
                    SkipOption.SKIP_CURRENT_METER -> SyviVikAction.FormContentAction.RequestSave(performAvailableGroupSkips = 2)
                    SkipOption.SKIP_ALL -> SyviVikAction.FormContentAction.RequestSave(performAvailableGroupSkips = 1)
                }
            )
        }
    }
    val onSkipConfirmed: (SkipOption?) -> Unit = {
        if (it != null) {
            dispatcher.asynchronouslyDispatch(
                when(it) {
                    SkipOption.SKIP_CURRENT_METER -> SyviVikAction.FormContentAction.RequestSave(performAvailableGroupSkips = 2)
                    SkipOption.SKIP_ALL -> SyviVikAction.FormContentAction.RequestSave(performAvailableGroupSkips = 1)
                }
            )
        }
    }
    val onHardwareMgmtResult: (GarraLinResult?) -> Unit = {
        when (it?.type) {
            GarraLinType.NewMeter -> {
                val result = it as GarraLinResult.NewMeterResult
                dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.NotifyNewMeterCreated(result.newMeterMid))
            }
            GarraLinType.ReplaceMeter -> {
                val result = it as GarraLinResult.ReplaceMeterResult
                dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.NotifyReplacementOccurred(result.replacedMid))
            }
            GarraLinType.ReplaceMiu -> {
                val result = it as GarraLinResult.ReplaceMiuResult
                dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.NotifyMiuChanged(result.existingMid))
            }
            GarraLinType.Adhoc -> {
                val result = it as GarraLinResult.AdhocReadResult
                dispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.NotifyAdhocReadTaken(result.createdAdhocMid))
            }

            // A null result makes the safe call yield null, which dispatches nothing and keeps the
            // when exhaustive.
            null -> Unit
        }
    }
}
