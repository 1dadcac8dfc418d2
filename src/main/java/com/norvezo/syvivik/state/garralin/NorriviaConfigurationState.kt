/*
 * Keeps a Norrivia meter's editable settings as separate MutableStateFlows, filled from the
 * meter's reported status by updateWithStatus and changed by UI events through dispatch.
 * Composables read each value through the collect-as-state overrides, so each one recomposes when
 * its flow changes. A configuration request copies the current values into a
 * NorriviaConfigurationForm with snapshot and passes it to onConfigurationRequest. A skip request
 * calls onSkipConfigurationRequest. The flows are passed in by the constructor's caller, so that
 * caller and this class write to the same flows.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.norvezo.syvivik.viewmodel.configuration.ConfiguringNorriviaMeter
import com.norvezo.syvivik.viewmodel.configuration.NfcConfigEvent
import com.norvezo.syvivik.viewmodel.configuration.RequestConfiguration
import com.norvezo.syvivik.viewmodel.configuration.SkipConfiguration
import com.norvezo.syvivik.viewmodel.configuration.UpdateBurst
import com.norvezo.syvivik.viewmodel.configuration.UpdateClearAlarms
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateLeak
import com.norvezo.syvivik.viewmodel.configuration.UpdateLogPeriod
import com.norvezo.syvivik.viewmodel.configuration.UpdateMagneticTamper
import com.norvezo.syvivik.viewmodel.configuration.UpdatePulseWeight
import com.norvezo.syvivik.viewmodel.configuration.UpdateTamper

import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds each editable Norrivia setting in its own state flow, exposed to Compose through the
 * collect-as-state overrides.
 */
class NorriviaConfigurationState(
    override val availableLogPeriods: List<String>,
    override val availablePulseWeights: List<String>,
    val index: MutableStateFlow<String>,
    val clearAlarms: MutableStateFlow<Boolean>,
    val leak: MutableStateFlow<Boolean>,
    val burst: MutableStateFlow<Boolean>,
    val tamper: MutableStateFlow<Boolean>,
    val magneticTamper: MutableStateFlow<Boolean>,
    val logPeriod: MutableStateFlow<String>,
    val pulseWeight: MutableStateFlow<String>,
    val onConfigurationRequest: (NorriviaConfigurationForm) -> Unit,
    val onSkipConfigurationRequest: () -> Unit,
    val configuringAfterReadId: MutableStateFlow<Int?>
) :
    INorriviaConfigurationState {

    companion object {

        /**
         * Builds a blank state with empty option lists, empty strings, false flags and a null read
         * id; both wrapped callbacks pass null as their Int? argument.
         */
        fun hoist(
            onRequestSkipConfiguration: (Int?) -> Unit,
            onRequestConfiguration: (NorriviaConfigurationForm, Int?) -> Unit,
        ) = NorriviaConfigurationState(
            availableLogPeriods = persistentListOf(),
            availablePulseWeights = persistentListOf(),
            index = MutableStateFlow(""),
            clearAlarms = MutableStateFlow(false),
            leak = MutableStateFlow(false),
            burst = MutableStateFlow(false),
            tamper = MutableStateFlow(false),
            magneticTamper = MutableStateFlow(false),
            logPeriod = MutableStateFlow(""),
            pulseWeight = MutableStateFlow(""),
            onConfigurationRequest = { form -> onRequestConfiguration(form, null) },
            onSkipConfigurationRequest = { onRequestSkipConfiguration(null) },
            configuringAfterReadId = MutableStateFlow(null)
        )
    }

    /**
     * Reads each flow's value at call time, so the form is a fixed copy that later edits do not
     * change.
     */
    fun snapshot() =
        NorriviaConfigurationForm(
            index = index.value,
            clearAlarms = clearAlarms.value,
            leak = leak.value,
            burst = burst.value,
            tamper = tamper.value,
            magneticTamper = magneticTamper.value,
            logPeriod = logPeriod.value,
            pulseWeight = pulseWeight.value,
        )

    /** Applies [configAction] to the form's values, or forwards a configuration or skip request. */
    fun dispatch(configAction: NfcConfigEvent) {
        when (configAction) {
            // Works like requestConfiguration: the form holds the values current when the event
            // arrives.
            RequestConfiguration -> {
                onConfigurationRequest(snapshot())
            }
            // Does not touch any flow, so the edited values stay as they are.
            SkipConfiguration -> {
                onSkipConfigurationRequest()
            }
            is UpdateBurst -> burst.value = configAction.burst
            is UpdateClearAlarms -> clearAlarms.value = configAction.clearAlarms
            is UpdateIndex -> index.value = configAction.index
            is UpdateLeak -> leak.value = configAction.leak
            is UpdateLogPeriod -> logPeriod.value = configAction.logPeriod
            is UpdateMagneticTamper -> magneticTamper.value = configAction.magneticTamper
            is UpdatePulseWeight -> pulseWeight.value = configAction.pulseWeight
            is UpdateTamper -> tamper.value = configAction.tamper
        }
    }

    /**
     * Gives the same result as dispatch(RequestConfiguration), for callers that do not build an
     * event.
     */
    fun requestConfiguration() {
        onConfigurationRequest(snapshot())
    }

    fun requestSkipConfiguration() {
        onSkipConfigurationRequest()
    }

    /** Fills the form's values from the status reported by the meter. */
    fun updateWithStatus(hardwareChangeStatus: ConfiguringNorriviaMeter) {
        // toPlainString avoids exponent notation, so an index of 1E+3 is shown as "1000".
        index.value = hardwareChangeStatus.index.toPlainString()
        leak.value = hardwareChangeStatus.leakDetectionEnabled
        burst.value = hardwareChangeStatus.burstDetectionEnabled
        tamper.value = hardwareChangeStatus.isTamperDetectionEnabled
        magneticTamper.value = hardwareChangeStatus.isMagneticTamperDetectionEnabled
        // Stored as is, with no check against availableLogPeriods.
        logPeriod.value = hardwareChangeStatus.loggingPeriod
        // A null pulse weight becomes an empty string, so the text field shows blank instead of
        // "null".
        pulseWeight.value = hardwareChangeStatus.pulseWeight?.toPlainString().orEmpty()
        // clearAlarms is not set anywhere in this method, so it keeps whatever value it already
        // had.
        configuringAfterReadId.value = hardwareChangeStatus.configuringAfterReadId
    }

    /**
     * collectAsState starts from the flow's current value and stops collecting when this leaves
     * the composition.
     */
    @Composable
    override fun collectIndexAsState(): State<String> =
        index.collectAsState()

    @Composable
    override fun collectClearAlarmsAsState(): State<Boolean> =
        clearAlarms.collectAsState()

    @Composable
    override fun collectLeakAsState(): State<Boolean> =
        leak.collectAsState()

    @Composable
    override fun collectBurstAsState(): State<Boolean> =
        burst.collectAsState()

    @Composable
    override fun collectTamperAsState(): State<Boolean> =
        tamper.collectAsState()

    @Composable
    override fun collectMagneticTamperAsState(): State<Boolean> =
        magneticTamper.collectAsState()

    @Composable
    override fun collectLogPeriodAsState(): State<String> =
        logPeriod.collectAsState()

    @Composable
    override fun collectPulseWeightAsState(): State<String> =
        pulseWeight.collectAsState()
}
