package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Context
import com.norvezo.domain.ILog
import com.norvezo.domain.MapSettings
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.reader.resources.R
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.RegisterValidator
import com.norvezo.syvivik.composable.effects.ChangeMiu
import com.norvezo.syvivik.composable.effects.CheckForLeaks as CheckForLeaksEffect
import com.norvezo.syvivik.composable.effects.DialPhoneNumber
import com.norvezo.syvivik.composable.effects.EditImage
import com.norvezo.syvivik.composable.effects.LaunchAssetBarcodeScannerActivity
import com.norvezo.syvivik.composable.effects.LaunchLorsaRelActivity
import com.norvezo.syvivik.composable.effects.LaunchWorkflowsActivity
import com.norvezo.syvivik.composable.effects.SelectPhotoFromGallery
import com.norvezo.syvivik.composable.effects.SuccessReadEffect
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.composable.effects.TakeAndReviewPhoto
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.validation.RequiredAction
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.syvivik.state.ReplaceMeterState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.FormActionDispatcher
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The state of one open reading form (one meter, [mid]). createNewMeterReadingState builds it with
 * a form scope of its own; every action runs in that scope, so [onRemoval] stops all of it.
 *
 * Actions come in through [dispatchSyviVikAction] (and the form's [formActionDispatcher]); each is
 * applied to the form content, handed to the reading service, or emitted as an effect for the
 * screen.
 */
class MeterReadingState(
    val mid: Int,
    val context: Context,
    val scope: CoroutineScope,
    meterReadingService: SyviVikService,
    content: SyviVikContent,
    val replaceMeterState: ReplaceMeterState,
    val formValidator: ISyviVikValidation,
    mapSettingsFlow: MutableStateFlow<MapSettings?>,
    val isDriveByServiceReading: StateFlow<Boolean>,
    val torteTixState: StateFlow<TorteTixState>,
    val photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    val log: ILog,
) {
    val service: SyviVikService = meterReadingService
    val syviVikContent: SyviVikContent = content
    val applicationContext: Context get() = context
    val mapSettings: StateFlow<MapSettings?> = mapSettingsFlow

    /** Field edits go straight to the content; every other action comes back to dispatchFormContentAction. */
    val formActionDispatcher: IFormActionDispatch =
        FormActionDispatcher(::dispatchFormContentAction, syviVikContent)

    fun dispatchFormContentAction(action: SyviVikAction) {
        dispatchSyviVikAction(action)
    }

    /** Runs the action in the form scope; callers on the main thread do not wait for it. */
    fun dispatchSyviVikAction(action: SyviVikAction) {
        scope.launch { handle(action) }
    }

    /**
     * The menu's "fix last reading": the last submitted values (register indexes and comment) come
     * back into the form, so the reader can correct them and save again. Without a submission
     * nothing changes.
     */
    fun fixLastReading() {
        val lastSubmission = syviVikContent.mostRecentReadSubmission.value ?: return
        lastSubmission.registerInput.forEach { registerInput ->
            syviVikContent.onUpdateRegisterIndex(registerId = registerInput.registerId, index = registerInput.index)
        }
        syviVikContent.commentState.comment.value = lastSubmission.textComment
    }

    /** The form is being replaced by another meter's: its scope and every collector in it stop. */
    fun onRemoval() {
        scope.cancel()
    }

    /** A background change to this meter's data (read, configuration, photos) reaches the open form. */
    fun propagateBackgroundUpdate(syviVikParameters: SyviVikParameters, backgroundRefresh: BackgroundRefresh) {
        SyviVikRefresher.update(backgroundRefresh, syviVikParameters, syviVikContent, service)
    }

    private suspend fun handle(action: SyviVikAction) {
        val effects = syviVikContent.syviVikEffects
        val safetyMessages = syviVikContent.safetyMessageState
        val secureInfo = syviVikContent.secureInfoState
        when (action) {
            is SyviVikAction.BackButton ->
                // Unsaved edits are warned about first, unless the caller already did.
                if (action.checkAndWarn && syviVikContent.hasChanges()) {
                    effects.showUnsavedWorkWarningDialog()
                } else {
                    service.notifyBackButton(mid)
                }
            DismissUnsavedWorkWarning -> effects.dismissUnsavedWorkWarningDialog()
            DismissMaxAttemptsSkip -> effects.hideMaxAttemptsWarning()
            is SyviVikAction.CancelHardwareOperation -> handleCancelHardwareOperation(action)
            is SyviVikAction.NotifyNfcToolConfigurationOccurred -> handleNfcToolConfigResult(action)
            is SyviVikAction.NotifyRfctConfigOccurred -> handleRfctConfigResult(action)
            is SyviVikAction.LogProgressEvent -> {
                service.registerProgressTrackingEvent(mid, action.requiredProgressLoggingInformation)
                syviVikContent.progressTrackingState.advanceRequireProgressTracking(action.requiredProgressLoggingInformation)
            }
            is SyviVikAction.EditImage -> effects.activityLaunchingEffects.emit(EditImage(action.imageModel))
            is SyviVikAction.SelectFromGallery -> effects.activityLaunchingEffects.emit(SelectPhotoFromGallery(action.mid))
            is SyviVikAction.TakeAndReviewPhoto -> effects.activityLaunchingEffects.emit(TakeAndReviewPhoto(action.mid))
            CheckForLeaks -> effects.activityLaunchingEffects.emit(CheckForLeaksEffect(mid))
            RequestNewMiu -> effects.activityLaunchingEffects.emit(ChangeMiu(mid))
            // ReplaceMeterState launches the replacement once the read and photo rules allow it.
            RequestMeterReplacement -> replaceMeterState.updatePendingMeterReplacementState(true)
            RemovePendingReplacement -> replaceMeterState.updatePendingMeterReplacementState(false)
            // A radio read (or alarm reset) of the form's meter; the service ends the job with
            // its result, which also covers a meter it cannot find. A read's index fills the main
            // register, as a typed one would.
            is SyviVikAction.FormContentAction.RequestRadioRead -> handleRadioOperation { job ->
                val result = service.readWirelessly(mid, job, action.resetAlarms)
                job.notifyResult(result)
                if (result is RadioOperationResult.ReadCompleted) {
                    syviVikContent.onUpdateRegisterIndex(Int.MIN_VALUE, result.index.toPlainString())
                }
            }
            is SyviVikAction.FormContentAction.ConfigureDateTime ->
                handleRadioOperation { job -> service.configureDateTime(action.mid, job) }
            // Cancel stops the radio and takes the overlay down; Close dismisses a shown result.
            CancelRadioRead, CloseRadioReadResult -> syviVikContent.radioReadingState.closeActiveJob()
            // A tampered read opens the tamper reset where the meter allows it.
            is SyviVikAction.FormContentAction.LorsaRelLaunchCheck ->
                if (syviVikContent.attributesState.attributes.value.isTamperResettable) {
                    effects.activityLaunchingEffects.emit(
                        LaunchLorsaRelActivity(action.mid, action.radioReadResult, syviVikContent.syviVikConstants.requiresLorsaRelPhoto)
                    )
                }
            LaunchRfct -> syviVikContent.configurationToolState.launchRfct(mid)
            LaunchNFCTool -> syviVikContent.configurationToolState.launchNfcTool(mid)
            is SyviVikAction.FormContentAction.OpenBarcodeScanner -> effects.activityLaunchingEffects.emit(
                LaunchAssetBarcodeScannerActivity(action.isMiu, service.createBarcodeScanningLauncher(action.isMiu))
            )
            ToggleResequenceFlag -> syviVikContent.resequenceFlagState.update { !it }
            // The first number given is dialled.
            is SyviVikAction.DialPhoneNumber ->
                effects.activityLaunchingEffects.emit(DialPhoneNumber(action.phoneNumber1.ifBlank { action.phoneNumber2 }))
            ToggleBookmarkStatus ->
                effects.bookmarkChangedFlow.emit(service.toggleMeterBookmarkAndGetNewStatus(mid))
            is SyviVikAction.FormContentAction.GenericError -> syviVikContent.errorState.setError(action.errorMessage)
            is SyviVikAction.FormContentAction.ModifySafeguardNotice ->
                safetyMessages.modifySafeguardNotice(action.safeguardNotice)
            is SyviVikAction.FormContentAction.ModifySpecialInstruction ->
                safetyMessages.modifySpecialInstruction(action.specialInstruction)
            AcknowledgeSafeguard -> safetyMessages.acknowledgeSafeguard()
            AcknowledgeSpecialInstruction -> safetyMessages.acknowledgeSpecialInstruction()
            DismissSafeguardNotice -> safetyMessages.dismissSafeguardNotice()
            DismissSpecialInstruction -> safetyMessages.dismissSpecialInstruction()
            EditSafeguardNotice -> safetyMessages.editSafeguardNotice()
            EditSpecialInstruction -> safetyMessages.editSpecialInstruction()
            CloseSafetyMessageEditor -> safetyMessages.closeEditor()
            // A confirmed edit is kept in the form and stored for the meter.
            is SpecialInstructionContentChangeRequired -> {
                safetyMessages.modifySpecialInstruction(action.specialInstruction)
                safetyMessages.syncSpecialInstructionAndClose()
                service.updateSpecialInstruction(mid, action.specialInstruction)
            }
            is SafeguardNoticeContentChangeRequired -> {
                safetyMessages.modifySafeguardNotice(action.safeguardNotice)
                safetyMessages.syncSafeguardNoticeAndClose()
                service.updateSafeguardNotice(mid, action.safeguardNotice)
            }
            ShowSecureInfoPasswordDialog -> secureInfo.showEnterPasswordDialog.value = true
            is SyviVikAction.FormContentAction.SecureInfoUserInputPassword ->
                secureInfo.inputtedPassword.value = action.inputtedPassword
            SecureInfoProcessPassword -> secureInfo.processInputtedPassword()
            DismissIncorrectPasswordDialog -> secureInfo.showIncorrectPasswordDialog.value = false
            DismissSecureInfoDialog -> secureInfo.showSecureInfoDialog.value = false
            DismissSecureInfoPasswordDialog -> {
                secureInfo.showEnterPasswordDialog.value = false
                secureInfo.showIncorrectPasswordDialog.value = false
                secureInfo.showSecureInfoDialog.value = false
                secureInfo.inputtedPassword.value = ""
            }
            RequestFormLock -> syviVikContent.requestLock()
            RequestFormUnlock -> syviVikContent.requestUnlock()
            is SyviVikAction.FormContentAction.DeleteRead -> {
                // Like a hardware cancellation: only PERFORM touches the stored read; the action
                // goes on as an effect for every sequence, so the dialog follows it.
                if (action.deleteSequence == SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.PERFORM) {
                    service.deleteRead(mid)
                }
                effects.deleteReadEffects.emit(action)
            }
            // A save: a required survey not yet taken stops a plain save with its warning (whose
            // "save anyway" comes back without the check; a group-skip answer follows a save that
            // passed it). The form's values go to the service, which stores a plug-in's or
            // max-attempts skip as it is, and validates any other save before storing the read. A
            // saved read becomes the form's last submission; otherwise errors go to their fields
            // and what the save still asks for or offers is shown.
            is SyviVikAction.FormContentAction.RequestSave -> {
                val skipsChecks = action.maxAttemptsSkip || action.forcePluginSkip || action.performAvailableGroupSkips != 0
                if (action.performSurveyCheck && !skipsChecks &&
                    syviVikContent.rdcFormState.remainingRequiredSurveys.value.isNotEmpty()
                ) {
                    syviVikContent.rdcFormState.showSurveysSaveWarning()
                    return
                }
                syviVikContent.clearErrorMessages()
                val form = SyviVikContent.materialiseFormData(syviVikContent)
                val result = when {
                    action.forcePluginSkip -> service.requestForcePluginSkip(form)
                    action.maxAttemptsSkip -> service.requestMaxAttemptsSkip(form)
                    else -> service.requestSave(form, formValidator, action)
                }
                if (result.success) {
                    if (action.maxAttemptsSkip) effects.hideMaxAttemptsWarning()
                    syviVikContent.mostRecentReadSubmission.value = result.submittedForm
                    replaceMeterState.updateIsMissingReadState(false)
                    syviVikContent.refreshStatus()
                    service.notifyMeterWasRead(mid)
                    // The other meters of a group skip are announced with the form's own.
                    result.groupSkippedMids?.let { service.notifyMetersWereGroupSkipped(mid, it) }
                    effects.successfulReadEffects.emit(
                        SuccessReadEffect(result.afterReadConfiguration == AfterReadConfiguration.READ_AND_GO_NEXT)
                    )
                } else {
                    launchRequiredWorkflows(result)
                    val errorText = ValidationErrorTextMapper(context)
                    result.errorFormData?.registerErrors?.forEach { (registerId, errors) ->
                        syviVikContent.registerStates.updateRegister(registerId) {
                            indexError.value = errors.joinToString("\n") { errorText(it) }
                        }
                    }
                    result.errorFormData?.globalErrors?.firstOrNull()?.let { syviVikContent.errorState.setError(errorText(it).toString()) }
                    showRequiredFormActions(result.requiredActions, errorText)
                    proposeOptionalActions(result.optionalActions)
                    if (result.maxReadsAttempted) effects.showMaxAttemptsWarning()
                }
            }
            is SyviVikAction.FormContentAction.TakeRdcSurvey -> launchSurveys(listOf(action.surveyItem))
            is SyviVikAction.FormContentAction.OpenSurveys -> launchSurveys(action.surveyItems)
            is SyviVikAction.FormContentAction.TakeConditionalRdcSurvey -> launchConditionalSurvey(action)
            is SyviVikAction.FormContentAction.SaveRdcResult -> saveRdcResult(action)
            is SyviVikAction.FormContentAction.RequestAddPhoto -> addPhoto(action)
            ImageAddedToMeterDependenciesChanged -> updateMostRecentPhotoState()
            is SyviVikAction.FormContentAction.EditPhoto -> editPhoto(action)
            is SyviVikAction.FormContentAction.DeletePhoto -> deletePhoto(action)
            is SyviVikAction.FormContentAction.NotifyNewMeterCreated -> openChangedMeter(action.newMeterMid)
            is SyviVikAction.FormContentAction.NotifyReplacementOccurred -> openChangedMeter(action.replacingMeterMid)
            // Each result of another screen reloads the stored meter into the form in its own way.
            is SyviVikAction.FormContentAction.NotifyMiuChanged ->
                service.notifyBackgroundRefresh(action.miuOnMid, BackgroundRefresh.MeterRensaNor)
            is SyviVikAction.FormContentAction.NotifyLorsaRelOccurred ->
                service.notifyBackgroundRefresh(action.mid, BackgroundRefresh.LorsaRel)
            is SyviVikAction.FormContentAction.NotifyConfigurationOccurred ->
                service.notifyBackgroundRefresh(action.mid, BackgroundRefresh.MeterConfiguration)
            is SyviVikAction.FormContentAction.NotifyAdhocReadTaken -> service.notifyMeterChanged(action.adhocReadMid)
            // The workflow screen's answers join the form, and the save it stopped goes on with them.
            is SyviVikAction.FormContentAction.ValidationWorkflowResult -> {
                syviVikContent.validationWorkflowState.results.value = action.workflowResults
                syviVikContent.refreshStatus()
                service.notifyBackgroundRefresh(mid, BackgroundRefresh.SavedValidationWorkflows)
                handle(SyviVikAction.FormContentAction.RequestSave())
            }
            is SyviVikAction.FormContentAction.PluginOpenIntentResult -> service.onOpenIntentResult(action.resultCode, action.data)
            is SyviVikAction.FormContentAction.RemoveReaderCode -> {
                syviVikContent.commentState.remove(action.readerCodeData)
                syviVikContent.refreshStatus()
            }
            is SyviVikAction.FormContentAction.SingleSkipCode -> {
                syviVikContent.commentState.setInSingleSkipCodeMode(action.singleSkipCodeChecked)
                syviVikContent.refreshStatus()
            }
            is SyviVikAction.FormContentAction.ReaderCodeFilterAction -> applyReaderCodes(action)
            // No built control sends the other actions.
            else -> Unit
        }
    }

    /** The validation workflows a save still needs open the workflow screen, in their order. */
    private suspend fun launchRequiredWorkflows(result: SubmittedFormResult) {
        val workflows = result.calcRequiredWorkflows()
        if (workflows.isNotEmpty()) {
            syviVikContent.syviVikEffects.activityLaunchingEffects.emit(
                LaunchWorkflowsActivity(workflows.map { it.workflowArgs }.sorted().toImmutableList())
            )
        }
    }

    /**
     * What a refused save still asks of the form itself: a conditional survey is offered, and a
     * missing comment or photo is shown at its field as the save's other errors are. Required
     * validation workflows are not form actions (see SubmittedFormResult.calcRequiredWorkflows).
     */
    private fun showRequiredFormActions(requiredActions: List<RequiredAction>, errorText: ValidationErrorTextMapper) {
        requiredActions.forEach { requiredAction ->
            when (requiredAction) {
                is RequiredAction.ConditionalSurvey ->
                    syviVikContent.rdcFormState.showConditionalSurveyPrompt(requiredAction.conditionalSurvey)
                RequiredAction.FormAction.Comment -> syviVikContent.commentState.commentErrorMessage.value =
                    errorText(SyviVikValidationError.MeterAlwaysNeedsAComment).toString()
                RequiredAction.FormAction.Photo -> syviVikContent.photoErrorMessage.value =
                    context.getString(R.string.reason_read_requires_photo)
                else -> Unit
            }
        }
    }

    companion object {
        /** The form's photo rule, shared with the register validation: taken at most 15 minutes ago. */
        @JvmStatic
        fun photoDateIsRecentEnough(photoTimestamp: Long?): Boolean =
            RegisterValidator.photoDateIsRecentEnough(photoTimestamp?.let { DateTime(it) })
    }
}
