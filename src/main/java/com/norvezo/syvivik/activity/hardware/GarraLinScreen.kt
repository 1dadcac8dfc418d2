/*
 * Builds the meter configuration screen and turns each user choice into a ConfigurationAction sent
 * through the given dispatcher, so the screen holds no state of its own. The top section offers
 * configuration with RFCT and, only when showNfcButton is true, with NFC. A divided lower section
 * offers saving without configuration. Pressing back sends Cancel instead of leaving directly, and
 * the dispatcher decides what follows.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ids.StringIds
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun ConfigureWithRfctScreen(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
    showNfcButton: Boolean
) {
    // While this screen is in composition, the system back press is taken over, so it sends Cancel
    // instead of running the default back navigation.
    BackHandler {
        garraLinDispatch.dispatch(ConfigurationAction.Cancel)
    }

    // The 12dp spacedBy gap goes between every child, the Spacer included, so the RFCT and NFC
    // buttons end up 12 + 12 + 12 = 36dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(StringIds.action_configure),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = stringResource(StringIds.info_seal)
        )
        Buttons.BlockTextButtonPrimary(
            text = stringResource(StringIds.action_configure_rfct),
            onClick = { garraLinDispatch.dispatch(ConfigurationAction.ConfigureWithRFCT) },
        )
        // When the flag is false, neither the Spacer nor the button is composed, so
        // ConfigureWithNFC cannot be sent from this screen.
        if(showNfcButton) {
            Spacer(modifier = Modifier.height(12.dp))
            Buttons.BlockTextButtonPrimary(
                text = stringResource(StringIds.action_launch_nfc_field_tool),
                onClick = { garraLinDispatch.dispatch(ConfigurationAction.ConfigureWithNFC) },
            )
        }

        // Splits the screen so the configure options sit apart from the pre-configured save path
        // below.
        Space.UnderlinedDelineationSpace()
        Text(
            text = stringResource(StringIds.pre_configured_meter),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = stringResource(StringIds.save_without_configuration_description)
        )
        // The button text uses the secondary colour, matching this section's secondary heading
        // rather than the primary-coloured configure buttons.
        Buttons.BlockTextButtonPrimary(
            text = stringResource(StringIds.save_without_configuration),
            onClick = { garraLinDispatch.dispatch(ConfigurationAction.PreConfiguredSave) },
            modifier = Modifier.debugSemantics(properties = {}),
            textColor = MaterialTheme.colorScheme.secondary
        )
    }
}
