/*
 * Shows a meter configuration form and turns every user action into a RadianConfigurationMenuItem
 * passed to radianConfigurationState.configurationAction, so the form itself holds no values. Each
 * field and status label reads its value back from state flows on the same state object, so what
 * the user sees always comes from that state. The status row appears only after a profile is
 * chosen. The pre-configured save section appears only when canSkipConfiguration is true.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.IdNamePairDto.Companion.asSelectOption
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols

@Composable
@Suppress("LongMethod")
fun RadianConfigurationForm(
    radianConfigurationState: RadianConfigurationState,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    // The system back press goes through configurationAction as the Back item, the same way as
    // every other action, so the state object decides what leaving the form does.
    BackHandler { radianConfigurationState.configurationAction(RadianConfigurationMenuItem.Back) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.action_configure),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The field shows only what collectMeterSerialAsState returns, and each keystroke is sent
        // as MeterSerial. If the state does not store the value, the typed text will not appear.
        FormInput.SerialNumberInput(
            value = radianConfigurationState.collectMeterSerialAsState().value,
            label = stringResource(id = R.string.meter_serial),
            onValueChange = { value ->
                radianConfigurationState.configurationAction(
                    RadianConfigurationMenuItem.MeterSerial(value)
                )
            }
        )

        // The passed-in symbols decide which decimal separator the input accepts and shows, so the
        // caller must supply symbols for the locale the index is entered in.
        FormInput.DecimalInput(
            label = stringResource(id = R.string.index),
            value = radianConfigurationState.collectIndexAsState().value,
            onValueChange = { value ->
                radianConfigurationState.configurationAction(RadianConfigurationMenuItem.Index(value))
            },
            symbols = decimalFormatSymbols,
        )

        // Profiles whose asSelectOption gives null are dropped by mapNotNull, so they never show
        // up as choices.
        val availableConfigurationProfiles =
            radianConfigurationState.collectAvailableConfigurationProfilesAsState().value
        // The State object is kept here instead of its value so that the derivedStateOf below can
        // read it and track changes.
        val selectedConfigurationProfile =
            radianConfigurationState.collectedSelectedConfigurationProfileAsState()
        Select.SingleSelect(
            options = availableConfigurationProfiles
                .mapNotNull { it.asSelectOption() },
            selected = selectedConfigurationProfile.value.asSelectOption(),
            onSelect = { profile ->
                radianConfigurationState.configurationAction(RadianConfigurationMenuItem.Profile(profile))
            },
            label = stringResource(id = R.string.profile),
        )
        // derivedStateOf makes this read trigger recomposition only when the selection changes
        // between null and non-null, not on every change of profile.
        val isConfigured by remember {
            derivedStateOf { selectedConfigurationProfile.value != null }
        }
        val context = LocalContext.current
        // The status row stays hidden until a profile is selected. It animates in when one is
        // chosen and out when the selection is cleared.
        AnimatedVisibility(visible = isConfigured) {
            // The kit's filled button takes its label as text, so the status icon follows it in
            // the row.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Buttons.BlockTextButtonPrimary(
                    modifier = Modifier
                        .weight(1f),
                    text = if (radianConfigurationState.successfulConfiguration.collectAsState().value) {
                        stringResource(id = R.string.configuration_done)
                    } else if (radianConfigurationState.failedConfiguration.collectAsState().value) {
                        stringResource(id = R.string.configuration_not_done)
                    } else {
                        stringResource(id = R.string.apply_configuration)
                    },
                    onClick = {
                        radianConfigurationState.configurationAction(
                            RadianConfigurationMenuItem.ApplyConfiguration
                        )
                    }
                )
                // The icon and its content description both come from
                // collectedConfigurationStateAsState, which is called once for each. They stay
                // consistent only as long as both calls return the same value.
                Icon(
                    painter = radianConfigurationState.collectedConfigurationStateAsState(context).value.iconId,
                    contentDescription = stringResource(
                        id = radianConfigurationState.collectedConfigurationStateAsState(context).value.description
                    )
                )
            }
        }

        // This button sends the same ApplyConfiguration action as the status-row button. It is
        // shown even when no profile is selected.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
        ) {
            Buttons.BlockTextButtonPrimary(
                text = stringResource(id = R.string.apply_configuration),
                onClick = {
                    radianConfigurationState.configurationAction(
                        RadianConfigurationMenuItem.ApplyConfiguration
                    )
                }
            )
        }

        // This section lets the meter be saved without configuring it, and it appears only when
        // the state allows skipping.
        if (radianConfigurationState.canSkipConfiguration) {
            Space.UnderlinedDelineationSpace()
            Text(
                text = stringResource(id = R.string.pre_configured_meter),
                style = MaterialTheme.typography.headlineLarge,
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            CoreText.BodyText(
                text = stringResource(id = R.string.save_without_configuration_description),
                style = MaterialTheme.typography.bodyLarge
            )
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
            ) {
                // debugSemantics attaches a test tag that UI tests can use to find this button.
                Buttons.BlockTextButtonPrimary(
                    modifier = Modifier.debugSemantics(properties = {
                        testTag = "SAVE_WITHOUT_CONFIGURATION_TEXT_BUTTON"
                    }),
                    text = stringResource(id = R.string.save_without_configuration),
                    contentColor = MaterialTheme.colorScheme.secondary,
                    onClick = {
                        radianConfigurationState.configurationAction(RadianConfigurationMenuItem.Save())
                    }
                )
            }
        }
    }
}
