/*
 * Applies changes that arrive from the background through SyviVikParameters to the live
 * SyviVikContent screen state. update is the entry point. It ignores parameters for another mid,
 * then chooses an action based on the BackgroundRefresh kind. Some kinds get a full
 * refreshFromBackground, and the others get a narrower set of sub-state updates.
 * refreshFromBackground clears errors, rewrites the attribute, submission, schedule, asset and
 * photo state, then recomputes status. applyPreviousSubmission and updateSubmittedPhotos are
 * shared by both paths. Background read results are discarded while the submission is locked or
 * the user has unsaved changes, so user input is not overwritten.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.state.SubmissionStatus
import kotlinx.collections.immutable.toPersistentList

object SyviVikBackgroundHandler {
    fun refreshFromBackground(
        syviVikContent: SyviVikContent,
        syviVikParameters: SyviVikParameters,
        service: SyviVikService
    ){
        syviVikContent.run {
            clearErrorMessages()
            attributesState.updateWithBackgroundChange(
                syviVikParameters = syviVikParameters
            )
            // Passing true means that when there is no previous submission, the read submission,
            // the radio reading and every register input are reset to empty, instead of keeping
            // values the background no longer reports.
            applyPreviousSubmission(syviVikParameters,this, true)
            schedulePurposeProvisioningState.updateWithBackgroundChange(
                syviVikParameters.schedulePurposeProvisioningData
            )
            assetSectionState.updateUnmodifiedAssetData(
                syviVikParameters.assetFormParameters.assetSectionData
            )
            updateSubmittedPhotos(
                syviVikContent = this,
                syviVikParameters = syviVikParameters,
                service = service
            )
            // Called last, so status is recomputed after every sub-state above has taken the new
            // data.
            refreshStatus(isRefresh = true)
        }
    }

    fun updateSubmittedPhotos(
        syviVikContent: SyviVikContent,
        syviVikParameters: SyviVikParameters,
        service: SyviVikService
    ){
        val backgroundImages = syviVikParameters.localImageModelLoaders
        // The check compares sets, so a change in order alone does not replace the list or notify
        // the service. For example, [a, b] against [b, a] counts as unchanged.
        if(backgroundImages.toSet() != syviVikContent.submittedPhotos.value.toSet()){
            syviVikContent.submittedPhotos.value = backgroundImages.toPersistentList()
            // The service is told only when the set of photos really changed, and it receives the
            // parameters' meterIdentifier.
            service.notifyPhotoAdded(
                mid = syviVikParameters.meterIdentifier
            )
        }
    }

    /**
     * With no previous submission, overrideUserData decides the outcome. True wipes the
     * submission, the radio reading and all register inputs, and false leaves them untouched. A
     * present submission always overwrites the submission, the radio reading, the listed register
     * indexes and the comment.
     */
    fun applyPreviousSubmission(
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent,
        overrideUserData: Boolean
    ){
        when(val previousSubmission = syviVikParameters.previousSubmission){
            null -> if(overrideUserData){
                syviVikContent.mostRecentReadSubmission.value = null
                syviVikContent.radioReadingState.updateWithBackgroundChange(null)
                syviVikContent.registerStates.registerInputMap.values.forEach { it.clear() }
            }
            else -> {
                syviVikContent.mostRecentReadSubmission.value = previousSubmission
                syviVikContent.radioReadingState.updateWithBackgroundChange(previousSubmission)
                // Only registers named in the submission are written. Any other register keeps its
                // current input.
                previousSubmission.registerInput.forEach {
                    syviVikContent.onUpdateRegisterIndex(it.registerId, it.index)
                }
                syviVikContent.commentState.comment.value = previousSubmission.textComment
            }
        }
    }

    fun update(
        backgroundRefresh: BackgroundRefresh,
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent,
        service: SyviVikService
    ) {
        // Parameters whose meterIdentifier differs from this screen's mid are dropped, so a
        // refresh for another meter cannot overwrite this state.
        if (syviVikParameters.meterIdentifier != syviVikContent.mid) return
        when (backgroundRefresh) {
            BackgroundRefresh.LorsaRel,
            BackgroundRefresh.RfctConfiguration,
            BackgroundRefresh.NfcToolConfiguration,
            BackgroundRefresh.MeterConfiguration -> refreshFromBackground(
                syviVikContent = syviVikContent,
                syviVikParameters = syviVikParameters,
                service = service
            )

            // Touches only attributes and photos. Register, radio, asset and comment state stay as
            // they are.
            BackgroundRefresh.SavedValidationWorkflows -> {
                syviVikContent.attributesState.updateWithBackgroundChange(
                    syviVikParameters = syviVikParameters
                )
                updateSubmittedPhotos(
                    syviVikContent = syviVikContent,
                    syviVikParameters = syviVikParameters,
                    service = service
                )
            }

            BackgroundRefresh.ReplaceMiuCancellation,
            BackgroundRefresh.MeterRensaNor -> {
                // The miu value comes from meterMiuDetailsData, which the full refresh's asset
                // update never reads, so it is written here first.
                syviVikContent.assetSectionState.miu.value = syviVikParameters.meterMiuDetailsData.miuNumber
                refreshFromBackground(
                    syviVikContent = syviVikContent,
                    syviVikParameters = syviVikParameters,
                    service = service
                )
            }

            BackgroundRefresh.RefreshMeterKeyStatus ->
                syviVikContent.attributesState.updateWithBackgroundChange(
                    syviVikParameters = syviVikParameters
                )

            BackgroundRefresh.SuccessfulRead -> {
                syviVikContent.attributesState.updateWithBackgroundChange(
                    syviVikParameters = syviVikParameters
                )
            }

            BackgroundRefresh.BackgroundReadCompleted -> {
                // A locked submission or unsaved edits cancel the whole update, so a finished
                // background read never replaces what the user is working on.
                val inLockedState = syviVikContent.submissionState.submissionStatus.value == SubmissionStatus.SubmissionLocked
                if (inLockedState || syviVikContent.hasChanges()) return

                // False keeps the existing register input and readings when the read produced no
                // previous submission.
                applyPreviousSubmission(syviVikParameters, syviVikContent, false)

                syviVikContent.attributesState.updateWithBackgroundChange(
                    syviVikParameters = syviVikParameters
                )

                syviVikContent.refreshStatus(isRefresh = true)

                // The Boolean result of tryEmit is ignored, so an effect the flow cannot accept
                // without suspending is not retried.
                syviVikContent.syviVikEffects.successfulReadEffects.tryEmit(
                    SuccessReadEffect()
                )
            }

            // Unlike a completed read, a partial read does not recompute status or emit a success
            // effect.
            BackgroundRefresh.BackgroundPartialReadArrived -> {
                val inLockedState = syviVikContent.submissionState.submissionStatus.value == SubmissionStatus.SubmissionLocked
                if (inLockedState || syviVikContent.hasChanges()) return
                // Besides the lock and edit guard, nothing happens when no partial read data is
                // present.
                val partialReadData = syviVikParameters.partialReadData ?: return
                // Only registers present in the partial read get new indexes. Any other register
                // keeps its value.
                partialReadData.registerIndexes.forEach {
                    syviVikContent.onUpdateRegisterIndex(it.registerId, it.index)
                }
                syviVikContent.radioReadingState.updateWithPartialReadData(
                    partialReadData = partialReadData,
                    radioOperationResult = syviVikParameters.partialReadResult
                )

                syviVikContent.attributesState.updateWithBackgroundChange(
                    syviVikParameters = syviVikParameters
                )
            }
        }
    }
}
