/*
 * Applies background refreshes to the shared form content of one meter, and ignores any refresh
 * whose parameters name a different meter. Most hardware-related kinds share one routine that
 * clears errors, refreshes attributes, the saved reading, schedule provisioning, asset data and
 * photos, then refreshes status. Two of those kinds also copy the MIU number afterwards. A
 * key-status refresh touches only attributes, and saved validation workflows add a photo refresh.
 * The service is used only to announce a change in the photo set.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.state.SyviVikContent
import kotlinx.collections.immutable.toPersistentList

// applies a background refresh to the reading form content of the matching meter
internal object BackgroundUpdater {

    fun update(
        backgroundRefresh: BackgroundRefresh,
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent,
        service: ISyviVikService
    ) {
        // Parameters loaded for meter A while meter B's form is shown are dropped here, so nothing
        // on B's form is changed.
        if (syviVikParameters.meterIdentifier != syviVikContent.mid) return
        when (backgroundRefresh) {
            BackgroundRefresh.MeterConfiguration -> performCommonHardwareBackgroundChangeTypeUpdates(
                syviVikContent,
                syviVikParameters,
                service
            )
            BackgroundRefresh.MeterRensaNor -> {
                performCommonHardwareBackgroundChangeTypeUpdates(
                    syviVikContent,
                    syviVikParameters,
                    service
                )
                // The MIU number is copied after the common updates. Only this case and
                // ReplaceMiuCancellation do this.
                syncAssetManagementForReplaceOrCancelMiu(syviVikParameters, syviVikContent)
            }

            BackgroundRefresh.NfcToolConfiguration,
            BackgroundRefresh.RfctConfiguration -> {
                performCommonHardwareBackgroundChangeTypeUpdates(
                    syviVikContent,
                    syviVikParameters,
                    service
                )
            }
            BackgroundRefresh.ReplaceMiuCancellation -> {
                performCommonHardwareBackgroundChangeTypeUpdates(
                    syviVikContent,
                    syviVikParameters,
                    service
                )
                syncAssetManagementForReplaceOrCancelMiu(syviVikParameters, syviVikContent)
            }
            BackgroundRefresh.LorsaRel -> performCommonHardwareBackgroundChangeTypeUpdates(
                syviVikContent,
                syviVikParameters,
                service
            )
            BackgroundRefresh.RefreshMeterKeyStatus -> {
                // Only attributes change here. Errors, the saved reading and photos keep their
                // current values.
                syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
            }
            BackgroundRefresh.SavedValidationWorkflows -> {
                syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
                refreshPhotosDisplay(syviVikContent, syviVikParameters, service)
            }
        }
    }

    /**
     * The previous submission is copied into the submission, radio reading, register indexes and
     * comment. Without one, state is cleared only when removeIfGone is true, and that branch
     * resets the submission, the radio reading and every register input.
     */
    private fun updateSavedReadDataIfPresent(
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent,
        removeIfGone: Boolean = false
    ) {
        if (syviVikParameters.previousSubmission != null) {
            syviVikContent.mostRecentReadSubmission.value = syviVikParameters.previousSubmission
            syviVikContent.radioReadingState.updateWithBackgroundChange(syviVikParameters.previousSubmission)
            // Each saved input is written back to its register by registerId.
            syviVikParameters.previousSubmission.registerInput.forEach { input ->
                syviVikContent.onUpdateRegisterIndex(input.registerId, input.index)
            }
            syviVikContent.commentState.comment.value = syviVikParameters.previousSubmission.textComment
        } else if (removeIfGone) {
            //  there is no saved read data, so clear any previously saved read state
            syviVikContent.mostRecentReadSubmission.value = null
            syviVikContent.radioReadingState.updateWithBackgroundChange(null)
            syviVikContent.registerStates.registerInputMap.forEach { it.value.clear() }
        }
    }

    /**
     * Photos are compared as sets, so order and duplicates are ignored: [a, b] against [b, a]
     * counts as unchanged and sends no notification. When the sets differ, the list is replaced in
     * the parameters' order and the service is notified once.
     */
    private fun refreshPhotosDisplay(
        syviVikContent: SyviVikContent,
        syviVikParameters: SyviVikParameters,
        service: ISyviVikService
    ) {
        val updatedRfsPhotos = syviVikParameters.localImageModelLoaders.toSet()
        val currentVmPhotos = syviVikContent.submittedPhotos.value.toSet()
        if (updatedRfsPhotos != currentVmPhotos) {
            syviVikContent.submittedPhotos.value = syviVikParameters.localImageModelLoaders.toPersistentList()
            service.notifyPhotoAdded(syviVikParameters.meterIdentifier)
        }
    }

    private fun syncAssetManagementForReplaceOrCancelMiu(
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent
    ) {
        syviVikContent.assetSectionState.miu.value = syviVikParameters.meterMiuDetailsData.miuNumber
    }

    /**
     * Errors are cleared before any state is refreshed. The saved read runs with removeIfGone true
     * so that a submission gone from the parameters also clears the reading.
     */
    private fun performCommonHardwareBackgroundChangeTypeUpdates(
        syviVikContent: SyviVikContent,
        syviVikParameters: SyviVikParameters,
        service: ISyviVikService
    ) {
        syviVikContent.clearErrorMessages()
        syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
        updateSavedReadDataIfPresent(syviVikParameters, syviVikContent, true)
        syviVikContent.schedulePurposeProvisioningState.updateWithBackgroundChange(syviVikParameters.schedulePurposeProvisioningData)
        syviVikContent.assetSectionState.updateUnmodifiedAssetData(syviVikParameters.assetFormParameters.assetSectionData)
        refreshPhotosDisplay(syviVikContent, syviVikParameters, service)
        // This is called after every piece of state above has been replaced.
        syviVikContent.refreshStatus(true)
    }
}
