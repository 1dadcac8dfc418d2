/*
 * Copies the results of a background refresh from SyviVikParameters into the SyviVikContent of the
 * meter on screen. update chooses what to change based on the BackgroundRefresh kind. Most kinds
 * run the full refresh, which clears errors and reloads attributes, the last submission,
 * schedule-purpose state, unmodified asset data and photos. Other kinds make narrower changes to
 * attributes, photos or partial-read data. The full refresh and the read-related branches end with
 * refreshStatus, so status is recomputed from the updated sections. The attribute-only branches
 * and SavedValidationWorkflows do not call refreshStatus.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.state.SubmissionStatus
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import kotlinx.collections.immutable.toPersistentList

internal object SyviVikRefresher {
    fun update(
        backgroundRefresh: BackgroundRefresh,
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent,
        service: SyviVikService,
    ) {
        // Parameters for a different meter than the one the content shows are dropped. This stops
        // a refresh that arrives late for an earlier meter from overwriting the current form.
        if (syviVikParameters.meterIdentifier != syviVikContent.mid) return
        when (backgroundRefresh) {
            BackgroundRefresh.MeterConfiguration,
            -> applyFullRefresh(syviVikContent, syviVikParameters, service)

            // Writes the new MIU number straight into the asset section before the full refresh
            // runs.
            BackgroundRefresh.MeterRensaNor -> {
                syviVikContent.assetSectionState.miu.value = syviVikParameters.meterMiuDetailsData.miuNumber
                applyFullRefresh(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.RfctConfiguration,
            BackgroundRefresh.NfcToolConfiguration,
            -> applyFullRefresh(syviVikContent, syviVikParameters, service)

            // Same as the MeterRensaNor case: the MIU value is reset from the parameters, then
            // everything is reloaded.
            BackgroundRefresh.ReplaceMiuCancellation -> {
                syviVikContent.assetSectionState.miu.value = syviVikParameters.meterMiuDetailsData.miuNumber
                applyFullRefresh(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.LorsaRel -> applyFullRefresh(syviVikContent, syviVikParameters, service)
            BackgroundRefresh.RefreshMeterKeyStatus -> syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
            // Updates attributes and photos only. No submission restore and no refreshStatus.
            BackgroundRefresh.SavedValidationWorkflows -> {
                syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
                syncSubmittedPhotos(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.SuccessfulRead -> syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
            BackgroundRefresh.BackgroundReadCompleted -> {
                // Skipped when the submission is locked or the user has unsaved changes, so a
                // finished background read never overwrites edits. Passing false keeps the current
                // inputs when there is no previous submission.
                if (syviVikContent.submissionState.submissionStatus.value != SubmissionStatus.SubmissionLocked &&
                    !syviVikContent.hasChanges()
                ) {
                    restoreLastSubmission(syviVikParameters, syviVikContent, clearWhenNoSubmission = false)
                    syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
                    syviVikContent.refreshStatus()
                }
            }
            BackgroundRefresh.BackgroundPartialReadArrived -> {
                // Applied only while unlocked and only when partial data is present. A null
                // partialReadData leaves the content unchanged.
                if (syviVikContent.submissionState.submissionStatus.value != SubmissionStatus.SubmissionLocked) {
                    val partial = syviVikParameters.partialReadData
                    if (partial != null) {
                        syviVikContent.applyBackgroundPartialRead(partial, syviVikParameters.partialReadResult)
                        syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
                        syviVikContent.refreshStatus()
                    }
                }
            }
            // Unlike the partial-read arrival, the timeout clears partial-read data even when the
            // submission is locked.
            BackgroundRefresh.BackgroundPartialReadTimedOut -> {
                syviVikContent.clearBackgroundPartialRead()
                syviVikContent.refreshStatus()
            }
        }
    }

    /**
     * The order matters: errors are cleared first, and refreshStatus runs last so it sees every
     * section after its update.
     */
    private fun applyFullRefresh(
        syviVikContent: SyviVikContent,
        syviVikParameters: SyviVikParameters,
        service: SyviVikService,
    ) {
        syviVikContent.clearErrorMessages()
        syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
        restoreLastSubmission(syviVikParameters, syviVikContent, clearWhenNoSubmission = true)
        syviVikContent.schedulePurposeProvisioningState.updateWithBackgroundChange(syviVikParameters.schedulePurposeProvisioningData)
        syviVikContent.schedulePurposeConfigurationState.value = syviVikParameters.schedulePurposeConfigurationData
        syviVikContent.assetSectionState.updateUnmodifiedAssetData(syviVikParameters.assetFormParameters.assetSectionData)
        syncSubmittedPhotos(syviVikContent, syviVikParameters, service)
        syviVikContent.refreshStatus()
    }

    private fun syncSubmittedPhotos(
        syviVikContent: SyviVikContent,
        syviVikParameters: SyviVikParameters,
        service: SyviVikService,
    ) {
        val newPhotos = syviVikParameters.localImageModelLoaders
        val currentPhotos = syviVikContent.submittedPhotos.value
        // Compared as sets, so a list that only differs in order or duplicates, such as [a, b]
        // against [b, a, a], causes no update and no notification. When the sets differ, the new
        // list is stored as given.
        if (newPhotos.toSet() != currentPhotos.toSet()) {
            syviVikContent.submittedPhotos.value = newPhotos.toPersistentList()
            // Called only after the list has been replaced.
            service.notifyPhotoAdded(mid = syviVikParameters.meterIdentifier)
        }
    }

    /**
     * When a previous submission exists, copies it into the submission, radio reading, register
     * indexes and comment, then returns. Otherwise, and only if clearWhenNoSubmission is true,
     * those states are cleared and partial-read mode is exited. The comment is not touched in that
     * case.
     */
    private fun restoreLastSubmission(
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent,
        clearWhenNoSubmission: Boolean,
    ) {
        val previousSubmission = syviVikParameters.previousSubmission
        if (previousSubmission != null) {
            syviVikContent.mostRecentReadSubmission.value = previousSubmission
            syviVikContent.radioReadingState.updateWithBackgroundChange(previousSubmission)
            // Only registers listed in the submission get a new index. All other registers keep
            // their current input.
            previousSubmission.registerInput.forEach { registerInputModel ->
                syviVikContent.onUpdateRegisterIndex(
                    registerId = registerInputModel.registerId,
                    index = registerInputModel.index,
                )
            }
            syviVikContent.commentState.comment.value = previousSubmission.textComment
            return
        }

        if (clearWhenNoSubmission) {
            syviVikContent.mostRecentReadSubmission.value = null
            syviVikContent.radioReadingState.updateWithBackgroundChange(null)
            syviVikContent.registerStates.registerInputMap.values.forEach { it.clear() }
            syviVikContent.exitPartialReadMode()
        }
    }
}
