/*
 * Renders a full-screen column offering two routes: configuring the meter with RFCT, or saving a
 * pre-configured meter without configuring it. Each interaction sends its event to the same
 * ConfigurationDispatcher through a ConfigurationAction. The back press is tagged 0, the RFCT
 * button 1 and the save button 2, so the dispatcher's side tells them apart only by that number.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.garralin.GarraLinState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.reader.bravarix.ui.SemanticsLambdaDispatcher
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds

@Composable
fun ConfigureWithRfctScreen(
    garraLinState: GarraLinState2,
    garraLinDispatch: ConfigurationDispatcher,
) {

    // While this screen is composed, system back goes to action 0 instead of the default back
    // navigation.
    BackHandler(onBack = ConfigurationAction(garraLinDispatch, 0))

    // The 16dp padding frames the screen, and the 12dp spacing separates every child, including
    // the divider.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(id = StringIds.action_configure),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .padding(bottom = 8.dp)
        )

        Text(
            text = stringResource(id = StringIds.info_seal)
        )

        // Starts the RFCT route by sending action 1.
        Buttons.BlockTextButtonPrimary(
            text = stringResource(id = StringIds.action_configure_rfct),
            onClick = ConfigurationAction(garraLinDispatch, 1),
        )

        // The divider splits the primary-coloured RFCT section from the secondary-coloured save
        // section below.
        SpaceComposables.UnderlinedDelineationSpace()

        Text(
            text = stringResource(id = StringIds.pre_configured_meter),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
                .padding(bottom = 8.dp)
        )

        Text(
            text = stringResource(id = StringIds.save_without_configuration_description),
        )

        // This is the only control here with debugSemantics attached. Its secondary colour matches
        // the heading above it.
        Buttons.BlockTextButtonPrimary(
            modifier = Modifier.debugSemantics(SemanticsLambdaDispatcher(24)),
            color = MaterialTheme.colorScheme.secondary,
            text = stringResource(id = StringIds.save_without_configuration),
            onClick = ConfigurationAction(garraLinDispatch, 2),
        )
    }
}
