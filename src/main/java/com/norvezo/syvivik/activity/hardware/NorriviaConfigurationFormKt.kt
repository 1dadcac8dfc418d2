/*
 * Builds the Norrivia configuration screen as one column: an index input, a pulse-weight choice,
 * alarm toggles, a log-period choice and then two actions. The form holds no values of its own.
 * Each field reads from garraLinState.norriviaConfigurationState through its collect…AsState call
 * and reports changes as dispatcher actions, so it shows whatever that state holds. The two
 * buttons at the end split the flow. One dispatches ConnectToNorriviaDevice to apply the settings,
 * and the other dispatches ConfigurationLoadingCompleted to save the meter as pre-configured.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.reader.R.string as CommonStringResources
import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationLoadingCompleted
import com.norvezo.syvivik.viewmodel.configuration.ConnectToNorriviaDevice
import com.norvezo.syvivik.viewmodel.configuration.UpdateNorriviaIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateNorriviaLogPeriod
import com.norvezo.syvivik.viewmodel.configuration.UpdateNorriviaPulseWeight
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.Select
import java.text.DecimalFormatSymbols

@Composable
fun NorriviaConfigurationForm(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    // One configuration state object serves every input below and is also handed whole to each
    // NorriviaAlarmBox.
    val configurationState = garraLinState.norriviaConfigurationState
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The raw text goes to UpdateNorriviaIndex on every change. The caller's
        // DecimalFormatSymbols set which decimal separator the input uses.
        FormInput.DecimalInput(
            value = configurationState.collectIndexAsState().value,
            onTextChange = { garraLinDispatch.dispatch(UpdateNorriviaIndex(it)) },
            label = stringResource(StringIds.index),
            decimalSeparator = decimalFormatSymbols
        )

        // The current value is read before the Select is built, so the selected option matches
        // what the state holds in this composition.
        val pulseWeight = configurationState.collectPulseWeightAsState().value
        // Each option uses the same value as id and title. Because of this, it.id sent back on
        // selection is exactly the pulse weight shown. For example, picking the option titled 10
        // dispatches UpdateNorriviaPulseWeight with 10.
        Select.SingleSelect(
            label = "",
            options = configurationState.availablePulseWeights.map { ISelectOption.forIdTitle(it, it) },
            selected = ISelectOption.forIdTitle(pulseWeight, pulseWeight),
            onSelected = { garraLinDispatch.dispatch(UpdateNorriviaPulseWeight(it.id)) },
        )

        Labels.FormTitle("Enabled Alarms")
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // One NorriviaAlarmBox is drawn per available alarm, and FlowRow wraps them onto new
            // lines as width runs out. Each box gets the state and dispatcher, so reading and
            // changing an alarm is left to it.
            configurationState.availableAlarms.forEach { alarmType ->
                NorriviaAlarmBox(
                    alarmType = alarmType,
                    configurationState = configurationState,
                    dispatcher = garraLinDispatch
                )
            }
        }

        // Log periods follow the same scheme as pulse weights: the id equals the title, so
        // onSelected sends back the period as displayed.
        val logPeriodOptions = configurationState.availableLogPeriods.map { ISelectOption.forIdTitle(it, it) }
        val logPeriod = configurationState.collectLogPeriodAsState().value
        Select.SingleSelect(
            label = "",
            options = logPeriodOptions,
            selected = ISelectOption.forIdTitle(logPeriod, logPeriod),
            onSelected = { garraLinDispatch.dispatch(UpdateNorriviaLogPeriod(it.id)) },
        )

        // Applying goes through ConnectToNorriviaDevice, so the form values reach the device only
        // from this button.
        Buttons.BlockTextButtonPrimary(text = stringResource(StringIds.apply_configuration), onClick = { garraLinDispatch.dispatch(ConnectToNorriviaDevice) })

        // The divider separates the apply action above from the pre-configured meter path below.
        Space.UnderlinedDelineationSpace()

        // The heading text comes from the shared reader module's resources through the
        // CommonStringResources alias, while the texts around it come from StringIds.
        Text(
            stringResource(CommonStringResources.pre_configured_meter),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(stringResource(StringIds.save_without_configuration_description))

        // ConfigurationLoadingCompleted is dispatched without ConnectToNorriviaDevice, so the meter
        // is saved and nothing is sent to the device.
        Buttons.BlockTextButtonPrimary(
            text = stringResource(StringIds.save_without_configuration),
            containerColor = MaterialTheme.colorScheme.secondary,
            onClick = { garraLinDispatch.dispatch(ConfigurationLoadingCompleted) }
        )
    }
}
