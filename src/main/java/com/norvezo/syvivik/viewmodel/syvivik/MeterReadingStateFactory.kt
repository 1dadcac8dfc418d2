@file:JvmName("MeterReadingStateFactoryKt")

package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Context

import com.norvezo.domain.IGisSettingsService
import com.norvezo.syvivik.state.SyviVikContent2
import com.norvezo.syvivik.state.ReplaceMeterState

import app.meter.hardwarechange.SyviVikRepository
import app.meter.hardwarechange.RfctConfigurationService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Creates a MeterReadingState for the given MID, building the form state and wiring up
 * the flow collectors for RFCT results, NFC results and radio reads.
 *
 * Returns null if the form parameters cannot be loaded.
 * Runs on Dispatchers.IO internally; safe to call from any dispatcher.
 *
 * The form scope takes the context of [viewModelScope] with a new SupervisorJob of its own.
 */
internal suspend fun createNewMeterReadingState(
    applicationContext: Context,
    iSyviVikRepo: SyviVikRepository,
    viewModelScope: CoroutineScope,
    service: SyviVikActions,
    iGisSettingsService: IGisSettingsService,
    mid: Int,
    isFromDriveBy: Boolean,
    rfctConfigurationService: RfctConfigurationService,
    isDriveByServiceReading: StateFlow<Boolean>,
    onPendingChangesUpdate: (Boolean) -> Unit
): MeterReadingState? = withContext(Dispatchers.IO) {
    // Returning here happens before the form scope exists, so a missing MID leaves no scope or
    // collectors behind.
    val params = iSyviVikRepo.supplyForMid(mid) ?: return@withContext null
    val validator = iSyviVikRepo.supplyFormValidator(params)
    // A new SupervisorJob without a parent: the form scope keeps the other context
    // elements of viewModelScope but not its Job.
    val formScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob())

    val newSyviVikContent = SyviVikContent2.hoistFormData(
        params,
        formScope,
        isFromDriveBy,
        isDriveByServiceReading,
        validator,
        rfctConfigurationService,
        service,
        onPendingChangesUpdate
    )

    // Shares the form scope and effects of the form content, so its work stops with the form and
    // its effects reach the same flows.
    val replaceMeterState = ReplaceMeterState(
        mid,
        formScope,
        MutableStateFlow(false),
        MutableStateFlow(true),
        params.isPhotoRequiredDuringReplacement,
        MutableStateFlow(null),
        newSyviVikContent.syviVikEffects,
    )

    // Map settings are read once here; the flow starts from this value and is not refreshed by
    // this function.
    val mapSettings = iGisSettingsService.currentMapSettings()

    // This is built before any collector is launched, because each collector is given this state.
    val meterReadingState = MeterReadingState(
        mid,
        applicationContext,
        formScope,
        service,
        newSyviVikContent,
        replaceMeterState,
        validator,
        MutableStateFlow(mapSettings),
        isDriveByServiceReading
    )

    // Collectors run in the form scope and stop when it is cancelled.
    formScope.launch { newSyviVikContent.configurationToolState.rfctResultFlow.collect(MeterReadingStateCollector(meterReadingState, mid, applicationContext)) }
    formScope.launch { newSyviVikContent.configurationToolState.nfcResultFlow.collect(NfcLaunchResultCollector(meterReadingState, mid, applicationContext)) }
    // distinctUntilChanged drops a read equal to the one just before it, so a repeated emission
    // does not raise the tamper check twice.
    formScope.launch { newSyviVikContent.radioReadingState.newSuccessfulReadFlow.distinctUntilChanged().collect(TamperAlertCollector(meterReadingState, mid)) }
    // Consecutive equal results are dropped here too, so the same result reported twice in a row
    // reaches ReadCompleteCollector once.
    formScope.launch { newSyviVikContent.radioReadingState.newSuccessfulOrFailedReadFlow.distinctUntilChanged().collect(ReadCompleteCollector(meterReadingState)) }

    meterReadingState
}
