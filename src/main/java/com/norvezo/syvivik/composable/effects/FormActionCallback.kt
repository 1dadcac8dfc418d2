/*
 * Turns an untyped activity or dialog result into a form update, with the branch chosen by the
 * integer kind fixed at construction. Each call casts the argument to the type that kind expects,
 * so a result type that doesn't match the kind throws. Some branches write a field at once through
 * synchronouslyModifyField; others queue a SyviVikAction through asynchronouslyDispatch. Branches
 * with nullable casts ignore a null result. Kinds 2 and 5 and the default branch cast
 * non-nullably, so they throw on null.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.syvivik.viewmodel.SyviVikField

import contracts.BarcodeScanContract2
import contracts.EditMeterGpsContract
import contracts.WorkflowsContract
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.activity.SkipOption
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Implements the function type (Any?) -> Unit, so an instance can be passed wherever such a result
 * handler is expected. Any kind outside 0..7 falls to the MainComment branch.
 */
class FormActionCallback(
    private val formActionDispatcher: SyviVikController,
    private val kind: Int,
    ) : (Any?) -> Unit {
    override fun invoke(a: Any?) {
        when(kind){
            0 -> {
                with(a as LatLon?) {
                    // A null result, or a position for which isNullIsland() is true, is ignored
                    // and leaves MeterGps unchanged.
                    if (this != null && !isNullIsland())
                        formActionDispatcher.synchronouslyModifyField(SyviVikField.AssetField.MeterGps, this)
                }
            }
            1 -> {
                with (a as EditPhotoResult?) {
                    this?.run {
                        // A deleted photo needs only its id; otherwise the edited fields are
                        // rebuilt into an ILocalImage and saved.
                        val action =
                            if (deleted) SyviVikAction.FormContentAction.DeletePhoto(photoId)
                            else {
                                val photo: ILocalImage = ILocalImage.buildExistingImage(
                                    photoUri = photoUri,
                                    photoId = photoId,
                                    photoTimestamp = photoTimestamp,
                                    comment = comment,
                                    photoCategory = photoCategoryId,
                                )
                                SyviVikAction.FormContentAction.SavePhoto(photo)
                            }
                        formActionDispatcher.asynchronouslyDispatch(action)
                    }
                }
            }
            2 -> {
                // resultCode and data are forwarded unchanged; the ActivityResultReceived handler
                // interprets them.
                val result = a as EditMeterGpsContract.Result
                formActionDispatcher.asynchronouslyDispatch(
                    SyviVikAction.FormContentAction.ActivityResultReceived(
                        resultCode = result.resultCode,
                        data = result.data
                    )
                )
            }
            3 -> {
                with (a as BarcodeScanContract2.Result?) {
                    this?.run {
                        formActionDispatcher.asynchronouslyDispatch(
                            SyviVikAction.FormContentAction.BarcodeResults(mid, itemResults)
                        )
                    }
                }
            }
            4 -> {
                with(a as WorkflowsContract.BarcodeOutput?) {
                    this?.run {
                        // isMiu picks which corrected field receives the scanned barcode; the
                        // other field is left untouched.
                        if (isMiu)
                            formActionDispatcher.synchronouslyModifyField(SyviVikField.AssetField.CorrectedMiu, barcodeResult)
                        else formActionDispatcher.synchronouslyModifyField(SyviVikField.AssetField.CorrectedMeterSerial, barcodeResult)
                    }
                }
            }
            5 -> {
                with(a as WorkflowResults) {
                    // An empty WorkflowResults dispatches nothing.
                    if (isNotEmpty()) formActionDispatcher.asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.ApplyWorkflowResults(this)
                    )
                }
            }
            6 -> {
                with(a as SkipOption?) {
                    this?.let{
                        // SKIP_ALL maps to skipMode 1 and SKIP_CURRENT_METER to 2; with no else
                        // branch, this when must cover every SkipOption.
                        val mode = when(it){
                            SkipOption.SKIP_ALL -> SyviVikAction.FormContentAction.SaveMode(skipMode = 1)
                            SkipOption.SKIP_CURRENT_METER -> SyviVikAction.FormContentAction.SaveMode(skipMode = 2)
                        }
                        formActionDispatcher.asynchronouslyDispatch(mode)
                    }
                }
            }
            // Same mapping and dispatch as kind 6.
            7 -> {
                with(a as SkipOption?) {
                    this?.let{
                        val mode = when(it){
                            SkipOption.SKIP_ALL -> SyviVikAction.FormContentAction.SaveMode(skipMode = 1)
                            SkipOption.SKIP_CURRENT_METER -> SyviVikAction.FormContentAction.SaveMode(skipMode = 2)
                        }
                        formActionDispatcher.asynchronouslyDispatch(mode)
                    }
                }
            }
            else -> {
                // A kind such as 8 or -1 treats the result as the new main comment text.
                formActionDispatcher.synchronouslyModifyField(SyviVikField.MainComment, a as String)
            }
        }
    }
}
