/*
 * Builds the state for one meter's reading form on the IO dispatcher, or returns null when the
 * repository has no form parameters for the meter id. It gives each form attempt its own coroutine
 * scope whose SupervisorJob is a child of the view model's job, so cancelling the view model also
 * cancels the form. The hoisted form content is wrapped with a meter-replacement sub-state and
 * shared effects into a MeterReadingState. Collectors then turn configuration-tool results and
 * radio reads into actions on that state, so they are launched only after it exists.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Context
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ILog
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.system.TorteTixState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.state.ReplaceMeterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norvezo.domain.wirelessreading.RadioResultType
import app.garralin.ConfigurationGateway
import app.garralin.SyviVikRepository

suspend fun createNewMeterReadingState(
    context: Context,
    iSyviVikRepo: SyviVikRepository,
    viewModelScope: CoroutineScope,

    meterReadingService: SyviVikService,
    iGisSettingsService: IGisSettingsService,
    mid: Int,
    isFromDriveBy: Boolean,
    rfctConfigurationService: ConfigurationGateway,

    isDriveByServiceReading: StateFlow<Boolean>,
    torteTixState: StateFlow<TorteTixState>,
    photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    onPendingChangesUpdate: (Pair<Int, Boolean>) -> Unit,
    log: ILog,
): MeterReadingState? = withContext(Dispatchers.IO) {
    // A missing entry ends the call before any scope or collector is created.
    val syviVik = iSyviVikRepo.supplyForMid(mid) ?: return@withContext null
    // One validator, built from these parameters, is passed to both the content and the state.
    val formValidator = iSyviVikRepo.supplyFormValidator(syviVik)

    // this coroutine scope handles everything tied to a single reading form attempt
    val scope = CoroutineScope(
        viewModelScope.coroutineContext
                + SupervisorJob(viewModelScope.coroutineContext[Job.Key])
    )
    // The content must exist before the replacement state, which seeds its missing-read flag and
    // latest photo from the content's values at this moment. For example, a stored radio read with
    // no typed submission gives isMissingRead false.
    val content = SyviVikContent.hoistFormData(
        syviVikParameters = syviVik,
        scope = scope,
        isFromDriveBy = isFromDriveBy,
        isDriveByServiceReading = isDriveByServiceReading,
        iSyviVikValidation = formValidator,
        rfctConfigurationService = rfctConfigurationService,
        syviVikService = meterReadingService,
        onPendingChangesUpdate = onPendingChangesUpdate,
    )
    // Replacement starts not pending; it emits through the same effects as the content.
    val state = MeterReadingState(
        mid = mid,
        context = context,
        scope = scope,
        meterReadingService = meterReadingService,
        content = content,
        replaceMeterState = ReplaceMeterState(
            meterId = mid,
            parentScope = scope,
            replacementPending = MutableStateFlow(false),
            // A stored read (typed or over the radio) lets the meter be replaced, as in the view-based screen.
            isMissingRead = MutableStateFlow(content.radioReadingState.lastSuccessfulRead.value == null &&
                content.mostRecentReadSubmission.value == null),
            requiresRecentPhoto = syviVik.isPhotoRequiredDuringReplacement,
            mostRecentPhoto = MutableStateFlow(SyviVikContent.mostRecentPhoto(content)),
            syviVikEffects = content.syviVikEffects,
        ),
        formValidator = formValidator,

        mapSettingsFlow = MutableStateFlow(
            iGisSettingsService.currentMapSettings()
        ),
        isDriveByServiceReading = isDriveByServiceReading,
        torteTixState = torteTixState,
        photoCaptureSessionCoordinator = photoCaptureSessionCoordinator,
        log = log,
    )

    // Tool results come back to this form as actions, handled like any other.
    scope.launch {
        // Each RFCT tool result is forwarded, tagged with this meter id.
        content.configurationToolState.rfctResultFlow
            .collect { result ->
                state.dispatchSyviVikAction(SyviVikAction.NotifyRfctConfigOccurred(mid, result))
            }
    }

    // Each collector runs in its own coroutine, so a busy collector does not hold up the others.
    scope.launch {
        // NFC tool results are forwarded in the same way as RFCT results.
        content.configurationToolState.nfcResultFlow
            .collect { result ->
                state.dispatchSyviVikAction(SyviVikAction.NotifyNfcToolConfigurationOccurred(mid, result))
            }
    }

    scope.launch {
        // distinctUntilChanged skips a read equal to the one just before it, so a repeated tamper
        // read is checked only once in a row.
        content.radioReadingState.newSuccessfulReadFlow
            .distinctUntilChanged()
            .collect { successfulRead ->
                if (successfulRead.extendedReadData.isTamper) {
                    // Only tampered reads are logged and acted on; other successful reads dispatch
                    // nothing here.
                    log.info("Meter Reading State($mid) TAMPERED_READ")
                    state.dispatchSyviVikAction(SyviVikAction.FormContentAction.LorsaRelLaunchCheck(mid, successfulRead))
                }
            }
    }

    // A completed read ends partial-read mode; every new read, failed or successful, is announced.
    scope.launch {
        content.radioReadingState.newSuccessfulOrFailedReadFlow
            .distinctUntilChanged()
            .collect { newRead ->
                if (newRead.resultType == RadioResultType.READ_COMPLETED) {
                    // Partial-read mode is exited before the announcement below, and only for
                    // completed reads.
                    content.exitPartialReadMode()
                }
                // This dispatch runs for every distinct new read, whether it failed or succeeded.
                state.dispatchSyviVikAction(NotifyFailedOrSuccessfulRead)
            }
    }

    // The collectors belong to the separate form scope, so withContext returns without waiting for
    // them. They keep running until that scope is cancelled.
    state
}
