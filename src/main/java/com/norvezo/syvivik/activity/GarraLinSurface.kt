/*
 * Renders the GarraLin hardware configuration screen. Inside a padded, full-size surface, it picks
 * one form from the phase the state reports, then layers effect handlers, a splash screen, an
 * error dialog and a back handler on top. The state object supplies the phase and the sub-states,
 * and the dispatcher receives user actions and back presses. Decimal symbols are fetched once and
 * passed to the forms that take them.
 */
package com.norvezo.syvivik.activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.syvivik.activity.hardware.ConfigureWithRfctScreen
import com.norvezo.syvivik.activity.hardware.NorriviaConfigurationForm
import com.norvezo.syvivik.activity.hardware.RadianConfigurationForm
import com.norvezo.syvivik.activity.hardware.ErrorMessageDialog
import com.norvezo.syvivik.composable.LaunchRfctConfigurationEffects
import com.norvezo.syvivik.composable.effects.GarraLinEffects
import com.norvezo.syvivik.state.garralin.GarraLinPhase
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import java.text.DecimalFormatSymbols
import theme.CoreUiSurface

@Composable
internal fun GarraLinSurface(
    paddingValues: PaddingValues,
    garraLinState: GarraLinState,
    configurationViewModel: ConfigurationDispatcher,
) {
    CoreUiSurface {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Without a key, remember keeps the symbols of the default locale from first
            // composition, so a later locale change is not picked up while this stays composed.
            val decimalSymbols = remember {
                DecimalFormatSymbols.getInstance()
            }
            // Reading value subscribes to the phase, so a phase change recomposes and swaps the
            // form shown.
            when (garraLinState.collectGarraLinPhaseAsState().value) {
                GarraLinPhase.Norrivia -> NorriviaConfigurationForm(
                    garraLinState = garraLinState,
                    configurationViewModel = configurationViewModel,
                    decimalSymbols = decimalSymbols,
                )
                GarraLinPhase.Radian -> RadianConfigurationForm(
                    state = garraLinState.radianConfigurationState,
                    decimalSymbols = decimalSymbols,
                )
                // Both phases share one screen.
                GarraLinPhase.Configuring,
                GarraLinPhase.Choosing -> ConfigureWithRfctScreen(
                    state = garraLinState,
                    configViewModel = configurationViewModel,
                )
                GarraLinPhase.Default -> HardwareConfigurationForm(
                    state = garraLinState,
                    configurationViewModel = configurationViewModel,
                    decimalSymbols = decimalSymbols,
                )
                // A null phase shows no form, but the effects and dialogs below still run.
                null -> Unit
            }
            // These sit outside the when, so they stay active whatever phase is shown.
            GarraLinEffects(
                effectFlow = garraLinState.garraLinEffects,
                configurationViewModel = configurationViewModel,
            )
            TransponderWarningEffects(garraLinState, configurationViewModel)
            HardwareRadioOperationsSplashScreen(garraLinState, configurationViewModel)
            LaunchRfctConfigurationEffects(garraLinState.configurationToolState)
            ErrorMessageDialog(garraLinState.errorState)
            // Keying on the dispatcher rebuilds the callback only when the dispatcher instance
            // changes, and system back goes to it while this is composed.
            BackHandler(onBack = remember(configurationViewModel) {
                configurationViewModel::onGarraLinBackPressed
            })
        }
    }
}
