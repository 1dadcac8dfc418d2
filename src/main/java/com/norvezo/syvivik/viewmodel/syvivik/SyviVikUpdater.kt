/*
 * Applies background refreshes of meter data to a form that is already open, and ignores refreshes
 * meant for any other meter. update picks a path from the refresh kind. One path reapplies the
 * whole configuration: attributes, previous submission, registers, comment, schedule, asset data,
 * photos and status. Other kinds update only the attributes, or the attributes and photos. Photos
 * are written, and the service told, only when the loaders differ from the shown list.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.state.SyviVikContent2
import kotlinx.collections.immutable.toPersistentList
import com.norvezo.syvivik.domain.formdata.SyviVikParameters

object SyviVikUpdater {
    /**
     * Steps run in a fixed order. Error messages are cleared first, and status is refreshed last,
     * after every section has its new values.
     */
    private fun applyConfiguration(
        syviVikContent: SyviVikContent2,
        syviVikParameters: SyviVikParameters,
        service: SyviVikActions,
    ) {
        syviVikContent.clearErrorMessages()
        syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
        // When there is a previous submission, its radio reading, register indexes (matched by
        // register id) and text comment are loaded into the form. When there is none, the latest
        // submission and radio reading are set to null and every register is cleared, so no old
        // input remains.
        if (syviVikParameters.previousSubmission != null) {
            syviVikContent.mostRecentReadSubmission.value = syviVikParameters.previousSubmission
            syviVikContent.radioReadingState.updateWithBackgroundChange(syviVikParameters.previousSubmission)
            for (register in syviVikParameters.previousSubmission.registerInput) {
                syviVikContent.onUpdateRegisterIndex(register.registerId, register.index)
            }
            syviVikContent.commentState.comment.value = syviVikParameters.previousSubmission.textComment
        } else {
            syviVikContent.mostRecentReadSubmission.value = null
            syviVikContent.radioReadingState.updateWithBackgroundChange(null)
            for ((_, registerState) in syviVikContent.registerStates.registerInputMap) {
                registerState.clear()
            }
        }
        syviVikContent.schedulePurposeProvisioningState.updateWithBackgroundChange(syviVikParameters.schedulePurposeProvisioningData)
        syviVikContent.assetSectionState.updateUnmodifiedAssetData(syviVikParameters.assetFormParameters.assetSectionData)
        updatePhotos(syviVikContent, syviVikParameters, service)
        syviVikContent.refreshStatus(true)
    }

    private fun updatePhotos(
        syviVikContent: SyviVikContent2,
        syviVikParameters: SyviVikParameters,
        service: SyviVikActions,
    ) {
        val loaders = syviVikParameters.localImageModelLoaders
        val submittedPhotos = syviVikContent.submittedPhotos.value

        // Comparing as sets ignores order and duplicates. For example, loaders [a, b] against
        // shown photos [b, a] count as unchanged, so nothing is written and notifyPhotoAdded is
        // not called.
        if (loaders.toSet() != submittedPhotos.toSet()) {
            // update and notify only if the list has changed
            syviVikContent.submittedPhotos.value = loaders.toPersistentList()
            service.notifyPhotoAdded(syviVikParameters.meterIdentifier)
        }
    }


    fun update(
        backgroundRefresh: BackgroundRefresh,
        syviVikParameters: SyviVikParameters,
        syviVikContent: SyviVikContent2,
        service: SyviVikActions,
    ) {
        // Does this meter update mean anything to this form?
        if (syviVikParameters.meterIdentifier != syviVikContent.mid) return

        // MeterRensaNor and ReplaceMiuCancellation also set the MIU number before the full
        // reapply. Key status changes and successful reads touch only the attributes. Saved
        // validation workflows update the attributes and photos.
        when (backgroundRefresh) {
            BackgroundRefresh.MeterConfiguration -> {
                applyConfiguration(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.MeterRensaNor -> {
                syviVikContent.assetSectionState.miu.value =
                    syviVikParameters.meterMiuDetailsData.miuNumber
                applyConfiguration(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.RfctConfiguration,
            BackgroundRefresh.NfcToolConfiguration,
                -> {
                applyConfiguration(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.ReplaceMiuCancellation -> {
                syviVikContent.assetSectionState.miu.value =
                    syviVikParameters.meterMiuDetailsData.miuNumber
                applyConfiguration(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.LorsaRel -> {
                applyConfiguration(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.RefreshMeterKeyStatus -> {
                syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
            }

            BackgroundRefresh.SavedValidationWorkflows -> {
                syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
                updatePhotos(syviVikContent, syviVikParameters, service)
            }

            BackgroundRefresh.SuccessfulRead -> {
                syviVikContent.attributesState.updateWithBackgroundChange(syviVikParameters)
            }
        }
    }
}
