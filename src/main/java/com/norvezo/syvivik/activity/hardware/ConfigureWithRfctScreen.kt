/*
 * Renders a configuration screen that keeps no state of its own and turns each user action into an
 * action dispatched on the ConfigurationDispatcher. Back presses, the configure button, the
 * optional NFC tool button and the save-without-configuration button each send one action. Every
 * click lambda is remembered with the dispatcher as its key, so the same lambda is reused across
 * recompositions until a different dispatcher is passed in.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.BackButton
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.LaunchNfcToolAction
import com.norvezo.syvivik.viewmodel.configuration.LaunchRfctAction
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRFCT
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.strings.R
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun ConfigureWithRfctScreen(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
    showNfcTool: Boolean,
) {
    // While this composable is in composition, the system back press is taken over and a new
    // BackButton action is dispatched in place of the default back navigation.
    BackHandler(
        onBack =
            remember(garraLinDispatch) {
                { garraLinDispatch.dispatch(BackButton()) }
            },
    )
    // The children are spaced 12dp apart, and the Spacer below counts as a child, so with
    // showNfcTool true the two primary buttons end up 12 + 12 + 12 = 36dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.action_configure),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(bottom = 8.dp),
        )
        Text(
            text = stringResource(R.string.info_seal),
        )
        // LaunchRfctAction is referenced without a constructor call, so every click dispatches the
        // same value, whereas BackButton and SkipConfigurationWithRFCT get a new instance per
        // dispatch.
        Buttons.BlockTextButtonPrimary(
            text = stringResource(R.string.action_configure_rfct),
            onClick =
                remember(garraLinDispatch) {
                    { garraLinDispatch.dispatch(LaunchRfctAction) }
                },
        )
        // When showNfcTool is false, the Spacer and the NFC button are both left out of the
        // column.
        if (showNfcTool) {
            Spacer(Modifier.height(12.dp))
            Buttons.BlockTextButtonPrimary(
                text = stringResource(R.string.action_launch_nfc_field_tool),
                onClick =
                    remember(garraLinDispatch) {
                        { garraLinDispatch.dispatch(LaunchNfcToolAction) }
                    },
            )
        }
        // The underlined space divides the configure options above from the alternative below,
        // which saves the meter without configuring it.
        Space.UnderlinedDelineationSpace()
        Text(
            text = stringResource(R.string.pre_configured_meter),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.padding(bottom = 8.dp),
        )
        Text(
            text = stringResource(R.string.save_without_configuration_description),
        )
        // debugSemantics tags this button with SemanticsKeys.SaveWithoutConfiguration, and the
        // secondary container color matches the heading of this section.
        Buttons.BlockTextButtonPrimary(
            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration) }),
            text = stringResource(R.string.save_without_configuration),
            containerColor = MaterialTheme.colorScheme.secondary,
            onClick =
                remember(garraLinDispatch) {
                    { garraLinDispatch.dispatch(SkipConfigurationWithRFCT()) }
                },
        )
    }
}
