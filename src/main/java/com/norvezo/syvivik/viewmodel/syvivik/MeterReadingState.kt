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
import app.garralin.ConfigurationGateway
import app.garralin.SyviVikRepository

/**
 * Runs on Dispatchers.IO and returns null when the repository has no form for this mid.
 */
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
    // Returning here happens before any scope or collector exists, so a missing form leaves
    // nothing running.
    val syviVik = iSyviVikRepo.supplyForMid(mid) ?: return@withContext null
    val formValidator = iSyviVikRepo.supplyFormValidator(syviVik)

    // this coroutine scope handles everything tied to a single reading form attempt
    val scope = CoroutineScope(
        viewModelScope.coroutineContext
                + SupervisorJob(viewModelScope.coroutineContext[Job.Key])
    )
    // Content, replace-meter state and every collector below share one scope. Its SupervisorJob is
    // a child of the view model's Job, so clearing the view model cancels them all, while one
    // failing child leaves its siblings running.
    val content = SyviVikContent.hoistFormData(
        syviVik = syviVik,
        scope = scope,
        isFromDriveBy = isFromDriveBy,
        isDriveByServiceReading = isDriveByServiceReading,
        formValidator = formValidator,
        rfctConfigurationService = rfctConfigurationService,
        meterReadingService = meterReadingService,
        onPendingChangesUpdate = onPendingChangesUpdate,
    )
    // Replacement starts with the decision screen collapsed and the new-serial screen expanded. It
    // emits through the same effects as the content.
    val state = MeterReadingState(
        mid = mid,
        context = context,
        scope = scope,
        meterReadingService = meterReadingService,
        content = content,
        replaceMeterState = ReplaceMeterState(
            mid = mid,
            coroutineScope = scope,
            isDecisionScreenExpandedFlow = MutableStateFlow(false),
            isEnterNewSerialScreenExpandedFlow = MutableStateFlow(true),
            isPhotoRequired = syviVik.isPhotoRequiredDuringReplacement(),
            newDeviceInfoFlow = MutableStateFlow(null),
            effects = content.syviVikEffects,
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
    // Only forms reopened with saved partial-read data re-run validation on open.
    if (syviVik.partialReadData != null) {
        scope.launch { state.renderPartialReadValidationOnOpen() }
    }

    scope.launch {
        content.configurationToolState.rfctResultFlow
            .collect {
                result ->
                when (result) {
                    is RFCTResult.Success -> state.handleRFCTConfiguredDeviceInfo(result.data)

                    is RFCTResult.Cancel -> state.handleRFCTCancelled()

                    is RFCTResult.Failure -> {
                        // Every RFCT failure shows the same generic label with no second message,
                        // and is logged.
                        state.handleRFCTFailure(
                            message1 = context.getString(R.string.reading_error_label_unknown),
                            message2 = null,
                            log = true,
                        )
                    }
                }
            }
    }

    scope.launch {
        content.configurationToolState.nfcResultFlow
            .collect {
                result ->
                when (result) {
                    is NFCResult.Success -> {
                        log.i {
                            "Meter Reading State($mid) NFC_SUCCESS: Passing raw content to driver."
                        }
                        // The NFC payload goes on as a raw string; conversion is left to the
                        // handler.
                        state.handleConvertedNFCResult(
                            ConvertedNFCResult.Success(result.contentAsString)
                        )
                    }

                    is NFCResult.Failure -> {
                        log.i {
                            "Meter Reading State($mid) NFC_FAILURE: resultCode:${result.resultCode}"
                        }
                        state.handleConvertedNFCResult(
                            ConvertedNFCResult.Failure(
                                resultCode = result.resultCode,
                                message1 = context.getString(R.string.reading_error_label_unknown),
                            )
                        )
                    }
                }
            }
    }

    // distinctUntilChanged stops an identical read from being handled twice; only tampered reads
    // trigger any action.
    scope.launch {
        content.radioReadingState.newSuccessfulReadFlow
            .distinctUntilChanged()
            .collect {
                successfulRead ->
                if (successfulRead.isTampered) {
                    log.i { "Meter Reading State($mid) TAMPERED_READ" }
                    state.handleTamperedRead(successfulRead)
                }
            }
    }

    // Any read carrying a partial result closes the form. Its reason is the first current error's
    // message, or null when there are no errors or the message is empty.
    scope.launch {
        content.radioReadingState.newSuccessfulOrFailedReadFlow
            .distinctUntilChanged()
            .collect {
                newRead ->
                val partialRead = newRead.getPartialReadOrNull()
                if (partialRead != null) {
                    // inform that the meter reading process will be closed
                    val errorMessage =
                        content.currentErrors.firstOrNull()?.failureMessage
                            ?.takeIf { it.isNotEmpty() }

                    content.syviVikEffects.showFormExit(
                        partialRead.toPartialReading(
                            failureType = partialRead.failureType,
                            failureReason = errorMessage,
                        )
                    )
                }
            }
    }

    // The collectors keep running in the scope after this returns, until that scope is cancelled.
    state
}
