/*
 * Holds the editable state of a Radian meter configuration form as MutableStateFlows that Compose
 * reads through the collect functions. UI events enter through dispatch, which either writes a
 * single flow or calls a callback. A retry snapshots the current values with
 * toHardwareConfigurationForm. updateWithStatus fills the flows from a ConfiguringItronMeter
 * status after a read. hoist builds an empty instance and binds the parent's callbacks to fixed
 * events. Every path that changes the selected profile clears the reset-history flag when the
 * profile id is <= 0, and the flag can only be set while the id is > 0.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.viewmodel.configuration.ConfigureDoneAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigureRetryAction
import com.norvezo.syvivik.viewmodel.configuration.ConfiguringItronMeter
import com.norvezo.syvivik.viewmodel.configuration.RfctConfigEvent
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex2
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateResetHistory
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedConfigProfile
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

class RadianConfigurationState(
    override val availableResetHistoryOptions: ImmutableList<String>,
    val availableConfigurationProfiles: MutableStateFlow<ImmutableList<IdNamePairDto>>,
    val meterSerial: MutableStateFlow<String>,
    val index: MutableStateFlow<String>,
    val selectedConfigurationProfile: MutableStateFlow<IdNamePairDto>,
    val selectedResetHistoryOption: MutableStateFlow<Boolean>,
    val onRequestConfiguration: (RadianConfigurationForm) -> Unit,
    val onRequestSkipConfiguration: () -> Unit,
    val configuringAfterReadId: MutableStateFlow<Int?>,
    val canSkipConfiguration: Boolean,
    val onConfigurationTypeChanged: () -> Unit = {},
) : IRadianConfigurationState {
    /** Set by the holder of this state once a configuration run has succeeded or failed. */
    val successfulConfiguration = MutableStateFlow(false)
    val failedConfiguration = MutableStateFlow(false)

    // Each collect function subscribes the calling composable to one flow, so a value written by
    // dispatch or updateWithStatus recomposes whoever reads it.
    @Composable
    override fun collectAvailableConfigurationProfilesAsState() = availableConfigurationProfiles.collectAsState()

    @Composable
    override fun collectMeterSerialAsState() = meterSerial.collectAsState()

    @Composable
    override fun collectIndexAsState() = index.collectAsState()

    @Composable
    override fun collectedSelectedConfigurationProfileAsState() = selectedConfigurationProfile.collectAsState()

    @Composable
    override fun collectResetHistoryOptionAsState() = selectedResetHistoryOption.collectAsState()

    // Update events only write flows and never call back. Only ConfigureRetryAction and
    // ConfigureDoneAction reach the parent, through the two callbacks.
    fun dispatch(configAction: RfctConfigEvent) {
            when (configAction) {
                ConfigureRetryAction -> {
                    // The form is built at dispatch time, so it carries every serial, index,
                    // profile and reset-history edit made before the retry.
                    onRequestConfiguration(toHardwareConfigurationForm())
                }

                ConfigureDoneAction -> {
                    onRequestSkipConfiguration()
                }

                is UpdateIndex2 -> {
                    index.value = configAction.index
                }

                is UpdateMeterSerial -> {
                    meterSerial.value = configAction.serial
                }

                is UpdateSelectedConfigProfile -> {
                    selectedConfigurationProfile.value = configAction.configProfile
                    // Choosing a profile with id <= 0, such as the placeholder IdNamePairDto(-1,
                    // ""), forces reset-history to false. A non-positive profile can therefore
                    // never be submitted with resetHistory = true.
                    if (selectedConfigurationProfile.value.itemId <= 0) {
                        selectedResetHistoryOption.value = false
                    }
                    if (selectedConfigurationProfile.value.itemId <= 0) {
                        selectedResetHistoryOption.value = false
                    }
                }

                is UpdateResetHistory -> {
                    // A reset-history toggle is dropped while the selected profile id is <= 0.
                    // With the initial id -1, checking the box leaves the flag false.
                    if (selectedConfigurationProfile.value.itemId > 0) {
                        selectedResetHistoryOption.value = configAction.checked
                    }
                }
            }
    }

    companion object {
        /**
         * Starts with empty serial and index, no profiles, and a placeholder profile with id -1,
         * so reset-history starts disabled. The parent's callbacks take the event as an argument;
         * the lambdas below bind ConfigureRetryAction and ConfigureDoneAction so the parent learns
         * which one fired.
         */
        fun hoist(
            canSkipConfiguration: Boolean = true,
            onRequestSkipConfiguration: (RfctConfigEvent) -> Unit,
            onRequestConfiguration: (RfctConfigEvent, RadianConfigurationForm) -> Unit,
            onConfigurationTypeChanged: () -> Unit = {},
        ) = RadianConfigurationState(
            availableResetHistoryOptions = persistentListOf(),
            availableConfigurationProfiles = MutableStateFlow(persistentListOf()),
            meterSerial = MutableStateFlow(""),
            index = MutableStateFlow(""),
            selectedConfigurationProfile = MutableStateFlow(IdNamePairDto(-1, "")),
            selectedResetHistoryOption = MutableStateFlow(false),
            onRequestConfiguration = { form -> onRequestConfiguration(ConfigureRetryAction, form) },
            onRequestSkipConfiguration = { onRequestSkipConfiguration(ConfigureDoneAction) },
            configuringAfterReadId = MutableStateFlow(null),
            canSkipConfiguration = canSkipConfiguration,
            onConfigurationTypeChanged = onConfigurationTypeChanged,
        )
    }

    // Copies the current flow values with no validation. If no profile was ever chosen,
    // configurationProfileId is -1 and resetHistory is false.
    fun toHardwareConfigurationForm(): RadianConfigurationForm {
        return RadianConfigurationForm(
            meterSerial = meterSerial.value,
            index = index.value,
            configurationProfileId = selectedConfigurationProfile.value.itemId,
            resetHistory = selectedResetHistoryOption.value,
        )
    }

    // Overwrites the profile list, index and serial from the status, so any edits the user made to
    // them are lost.
    fun updateWithStatus(hardwareChangeStatus: ConfiguringItronMeter) {
        availableConfigurationProfiles.value = hardwareChangeStatus.configurationProfiles.toImmutableList()
        // The read index is turned into text because the form edits it as a String.
        index.value = hardwareChangeStatus.successfulReadResult.index.toString()
        meterSerial.value = hardwareChangeStatus.initialMeterSerial
        // Preselect the first profile that carries no real configuration (id <= 0)
        hardwareChangeStatus.configurationProfiles.firstOrNull { it.itemId <= 0 }?.let {
            selectedConfigurationProfile.value = it
            if (it.itemId <= 0) {
                selectedResetHistoryOption.value = false
            }
        }
        configuringAfterReadId.value = hardwareChangeStatus.configuringAfterReadId
    }
}
