/*
 * Maps the untyped output of a launched activity onto the form view model. The kind fixed at
 * construction picks one branch, which casts the output to the type that activity returns. Most
 * branches build a SyviVikAction.FormContentAction and queue it with asynchronouslyDispatch, while
 * kinds 1 and 5 and the fallback write a single form field directly through
 * synchronouslyModifyField. A null result is dropped in each branch that casts to a nullable type.
 * Kind 2 and the fallback cast to a non-null type, so they throw on null or on a mismatched type.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.syvivik.viewmodel.SyviVikField

import ixlatix.BarcodeScanContract
import ixlatix.ItemResultsContract
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.activity.SkipOption
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Forwards an activity result to [formActionDispatcher]; [kind] selects which result type is handled.
 */
class WorkflowResultHandler(
    private val formActionDispatcher: SyviVikViewModelContract,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(output: Any?) {
        // Branches are matched by value, not by position, so their order here has no effect. A
        // kind from 0 through 7 selects its own branch, and every other value falls to else.
        when (kind) {
            2 -> {
                val workflowResult =
                    output as WorkflowResults
                // An empty WorkflowResults dispatches nothing, so the view model only sees results
                // that carry entries.
                if (workflowResult.isNotEmpty()) {
                    val validationWorkflowResultAction =
                        SyviVikAction.FormContentAction.ValidationWorkflowResult(
                            workflowResult
                        )
                    formActionDispatcher.asynchronouslyDispatch(
                        validationWorkflowResultAction
                    )
                }
            }

            3 -> {
                val hardwareResult =
                    output as GarraLinResult?
                when (hardwareResult) {
                    is GarraLinResult.NewMeterResult -> {
                        val notifyNewMeterCreatedAction =
                            SyviVikAction.FormContentAction.NotifyNewMeterCreated(
                                hardwareResult.newMeterMid
                            )
                        formActionDispatcher.asynchronouslyDispatch(
                            notifyNewMeterCreatedAction
                        )
                    }

                    is GarraLinResult.ReplaceMeterResult -> {
                        val notifyReplacementOccurred =
                            SyviVikAction.FormContentAction.NotifyReplacementOccurred(
                                hardwareResult.replacedMid
                            )
                        formActionDispatcher.asynchronouslyDispatch(
                            notifyReplacementOccurred
                        )
                    }

                    is GarraLinResult.ReplaceMiuResult -> {
                        val notifyMiuChanged =
                            SyviVikAction.FormContentAction.NotifyMiuChanged(
                                hardwareResult.existingMid
                            )
                        formActionDispatcher.asynchronouslyDispatch(
                            notifyMiuChanged
                        )
                    }

                    is GarraLinResult.AdhocReadResult -> {
                        val notifyAdhocReadTaken =
                            SyviVikAction.FormContentAction.NotifyAdhocReadTaken(
                                hardwareResult.createdAdhocMid
                            )
                        formActionDispatcher.asynchronouslyDispatch(
                            notifyAdhocReadTaken
                        )
                    }

                    else -> {}
                }
            }

            4 -> {
                val editMeterResult = output as SkipOption?
                if (editMeterResult != null) {
                    // A when used as a value must be exhaustive, so these two cases cover every
                    // SkipOption. SKIP_ALL becomes skipMode 1 and SKIP_CURRENT_METER becomes
                    // skipMode 2.
                    val action = when (editMeterResult) {
                        SkipOption.SKIP_ALL -> SyviVikAction.FormContentAction.Skip(skipMode = 1)
                        SkipOption.SKIP_CURRENT_METER -> SyviVikAction.FormContentAction.Skip(skipMode = 2)
                    }
                    formActionDispatcher.asynchronouslyDispatch(action)
                }
            }

            1 -> {
                // A null scan output leaves both corrected fields unchanged.
                val miuScanResult = output as BarcodeScanContract.BarcodeScanOutput?
                if (miuScanResult != null) {
                    // isMiu picks the target field: the same barcode text goes to SyviVikField.AssetField.CorrectedMiu or
                    // SyviVikField.AssetField.CorrectedMeterSerial. The field is modified synchronously rather than through a
                    // dispatched action.
                    if (miuScanResult.isMiu) {
                        formActionDispatcher.synchronouslyModifyField(
                            SyviVikField.AssetField.CorrectedMiu,
                            miuScanResult.barcodeResult
                        )
                    } else {
                        formActionDispatcher.synchronouslyModifyField(
                            SyviVikField.AssetField.CorrectedMeterSerial,
                            miuScanResult.barcodeResult
                        )
                    }
                }
            }

            5 -> {
                val location = output as LatLon?
                if (location != null && !location.isNullIsland) {
                    formActionDispatcher.synchronouslyModifyField(
                        SyviVikField.AssetField.MeterGps,
                        location
                    )
                }
            }

            6 -> {
                val editPhotoResult = output as EditPhotoResult?
                if (editPhotoResult != null) {
                    // A deleted photo needs only its id. Otherwise the image is rebuilt as an
                    // existing image from the edited URI, id, timestamp, comment and category, and
                    // it is sent as an edit.
                    val action = if (editPhotoResult.deleted) {
                        SyviVikAction.FormContentAction.DeletePhoto(editPhotoResult.photoId)
                    } else {
                        val localImage =
                            ILocalImage.buildExistingImage(
                                editPhotoResult.photoUri,
                                editPhotoResult.photoId,
                                editPhotoResult.photoTimestamp,
                                editPhotoResult.comment,
                                editPhotoResult.photoCategoryId
                            )
                        SyviVikAction.FormContentAction.EditPhoto(localImage)
                    }
                    formActionDispatcher.asynchronouslyDispatch(action)
                }
            }

            0 -> {
                val rdcResult =
                    output as ItemResultsContract.ItemResults?
                if (rdcResult != null) {
                    // The mid comes from the result itself, because this handler holds no mid.
                    val action = SyviVikAction.FormContentAction.SaveRdcResult(
                        rdcResult.mid,
                        rdcResult.itemResults
                    )
                    formActionDispatcher.asynchronouslyDispatch(action)
                }
            }

            7 -> {
                // Uses the same mapping as kind 4: SKIP_ALL gives skipMode 1, SKIP_CURRENT_METER
                // gives skipMode 2, and null dispatches nothing.
                val editMeterResult = output as SkipOption?
                if (editMeterResult != null) {
                    val action = when (editMeterResult) {
                        SkipOption.SKIP_ALL -> SyviVikAction.FormContentAction.Skip(skipMode = 1)
                        SkipOption.SKIP_CURRENT_METER -> SyviVikAction.FormContentAction.Skip(skipMode = 2)
                    }
                    formActionDispatcher.asynchronouslyDispatch(action)
                }
            }

            else -> {
                // Reached for any kind outside 0 to 7, for example 8 or -1. The output must be a
                // non-null String, and it replaces SyviVikField.MainComment synchronously.
                val comment =
                    output as String
                formActionDispatcher.synchronouslyModifyField(
                    SyviVikField.MainComment,
                    comment
                )
            }
        }
    }
}
