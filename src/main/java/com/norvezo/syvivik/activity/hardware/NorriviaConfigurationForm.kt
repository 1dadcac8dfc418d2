/*
 * Renders the form for editing the norrivia configuration held in garraLinState. Each control
 * reads its current value from norriviaConfigurationState through a collect…AsState call. On
 * change it sends an Update action through garraLinDispatch rather than changing state itself, so
 * what is shown changes only after that action updates the state and recomposition reads it again.
 * Two buttons end the flow: one dispatches RequestConfiguration and the other SkipConfiguration.
 * The children are emitted with no enclosing layout, so the caller's container decides how they
 * stack.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.R.string
import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.RequestConfiguration
import com.norvezo.syvivik.viewmodel.configuration.SkipConfiguration
import com.norvezo.syvivik.viewmodel.configuration.UpdateBurst
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateLeak
import com.norvezo.syvivik.viewmodel.configuration.UpdateLogPeriod
import com.norvezo.syvivik.viewmodel.configuration.UpdateMagneticTamper
import com.norvezo.syvivik.viewmodel.configuration.UpdatePulseWeight
import com.norvezo.syvivik.viewmodel.configuration.UpdateTamper
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Checkboxes
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.primitives.Select
import java.text.DecimalFormatSymbols

/**
 * decimalFormatSymbols comes from the caller, so the index field uses whatever decimal and
 * grouping separators the caller chose instead of picking its own.
 */
@Composable
fun NorriviaConfigurationForm(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    val norriviaConfigurationState = garraLinState.norriviaConfigurationState
    // Reading .value during composition subscribes this composable, so every new index emitted by
    // the state recomposes the form.
    val index = norriviaConfigurationState
        .collectIndexAsState()
        .value

    // Each keystroke dispatches UpdateIndex with the raw input, and the field shows the new text
    // only once the state emits it back.
    FormInput.DecimalInput(
        value = index,
        symbols = decimalFormatSymbols,
        label = stringResource(id = StringIds.index),
        onValueChange = { garraLinDispatch.dispatch(UpdateIndex(it)) }
    )

    val selectedPulseWeight = norriviaConfigurationState.collectPulseWeightAsState().value

    // Each available weight becomes an option whose id and title are the same string, for example
    // "10" gives forIdTitle("10", "10"), so the chosen option's selectionId can be dispatched
    // directly as the weight.
    val pulseWeightOptions = mutableListOf<ISelectOption>()
    for (weight in norriviaConfigurationState.availablePulseWeights) {
        pulseWeightOptions.add(ISelectOption.forIdTitle(weight, weight))
    }

    Select.SingleSelect(
        label = "",
        options = pulseWeightOptions,
        selected = ISelectOption.forIdTitle(selectedPulseWeight, selectedPulseWeight),
        onSelect = { garraLinDispatch.dispatch(UpdatePulseWeight(it?.selectionId ?: "")) }
    )

    PrimitiveLabels.FormTitle("Enabled Alarms")
    // FlowRow with SpaceBetween wraps the four alarm checkboxes onto further rows when the width
    // is narrow and spreads each row across the full width.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each alarm flag is a separate boolean, so toggling one checkbox dispatches only that
        // flag's own Update action.
        Checkboxes.DefaultCheckbox(
            checked = norriviaConfigurationState.collectLeakAsState().value,
            title = stringResource(id = StringIds.leak),
            onCheckedChange = { garraLinDispatch.dispatch(UpdateLeak(it)) }
        )

        Checkboxes.DefaultCheckbox(
            checked = norriviaConfigurationState.collectBurstAsState().value,
            title = stringResource(id = StringIds.burst),
            onCheckedChange = { garraLinDispatch.dispatch(UpdateBurst(it)) }
        )

        Checkboxes.DefaultCheckbox(
            checked = norriviaConfigurationState.collectTamperAsState().value,
            title = stringResource(id = StringIds.tamper),
            onCheckedChange = { garraLinDispatch.dispatch(UpdateTamper(it)) }
        )

        Checkboxes.DefaultCheckbox(
            checked = norriviaConfigurationState.collectMagneticTamperAsState().value,
            title = stringResource(id = StringIds.magnetic_tamper),
            onCheckedChange = { garraLinDispatch.dispatch(UpdateMagneticTamper(it)) }
        )
    }

    val selectedLogPeriod = norriviaConfigurationState.collectLogPeriodAsState().value
    val logPeriodOptions = mutableListOf<ISelectOption>()
    // Log periods use the same id-equals-title mapping as pulse weights, so selectionId is the
    // period string itself.
    for (logPeriod in norriviaConfigurationState.availableLogPeriods) {
        logPeriodOptions.add(ISelectOption.forIdTitle(logPeriod, logPeriod))
    }

    Select.SingleSelect(
        label = "",
        options = logPeriodOptions,
        selected = ISelectOption.forIdTitle(selectedLogPeriod, selectedLogPeriod),
        onSelect = { garraLinDispatch.dispatch(UpdateLogPeriod(it?.selectionId ?: "")) }
    )

    // RequestConfiguration is an object with no arguments, so it carries no field values; whatever
    // handles it must use the values stored by the earlier Update actions.
    Buttons.BlockTextButtonPrimary(
        text = stringResource(id = StringIds.apply_configuration),
        onClick = { garraLinDispatch.dispatch(RequestConfiguration) }
    )

    SpaceComposables.UnderlinedDelineationSpace()

    Text(
        text = stringResource(id = string.pre_configured_meter),
        modifier = Modifier.padding(bottom = 8.dp),
        style = MaterialTheme.typography.headlineLarge,
        color = MaterialTheme.colorScheme.secondary
    )

    Text(
        text = stringResource(StringIds.save_without_configuration_description)
    )

    // SkipConfiguration is the other way out of the form, for the pre-configured meter named in
    // the heading above, and the secondary content color sets it apart from the apply button.
    Buttons.BlockTextButtonPrimary(
        text = stringResource(id = StringIds.save_without_configuration),
        contentColor = MaterialTheme.colorScheme.secondary,
        onClick = { garraLinDispatch.dispatch(SkipConfiguration) }
    )
}
