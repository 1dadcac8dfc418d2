/*
 * Registers four activity-result launchers and passes each one's result to the configuration tool
 * state. It then runs an effect that collects that state's NFC launch commands and hands them to a
 * collector holding all four launchers.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.norvezo.syvivik.state.garralin.ConfigurationToolHandler
import app.launch.contracts.SyviVikContract
import app.launch.contracts.SyviVikInitContract
import app.launch.contracts.SyviVikLaunchContract
import app.launch.contracts.SyviVikRequestContract
import kotlinx.coroutines.flow.filterNotNull

/**
 * Registers the NFC tool activity launchers and forwards each launch command
 * emitted by [configurationToolState] to them.
 */
@Composable
fun LaunchNfcToolConfigurationEffects(configurationToolState: ConfigurationToolHandler) {
    // Read only so it can key the effect below; a new context restarts the collection.
    val context = LocalContext.current

    // Each launcher gets its own HardwareResultCallback with a distinct integer, 0 to 3 here. The
    // RFCT effects use 4 to 6, so these numbers must stay unique.
    val performReadLauncher =
        rememberLauncherForActivityResult(
            SyviVikInitContract(),
            HardwareResultCallback(configurationToolState, 0)
        )

    val transferKeysLauncher =
        rememberLauncherForActivityResult(
            SyviVikRequestContract(),
            HardwareResultCallback(configurationToolState, 1)
        )

    val initKeysLauncher =
        rememberLauncherForActivityResult(
            SyviVikContract(),
            HardwareResultCallback(configurationToolState, 2)
        )

    val updateLicenseLauncher =
        rememberLauncherForActivityResult(
            SyviVikLaunchContract(),
            HardwareResultCallback(configurationToolState, 3)
        )

    // Keyed on the state and the context, so a change to either cancels the running collection and
    // starts a new one.
    LaunchedEffect(configurationToolState, context) {
        // Null commands are dropped before they reach the collector. The launchers are passed in
        // the order init, transfer, read, license, which differs from the order they are declared
        // in, so keep that order if you edit this call.
        configurationToolState.nfcToolLaunchCommand.filterNotNull().collect(
            NfcToolCommandCollector(
                initKeysLauncher,
                transferKeysLauncher,
                performReadLauncher,
                updateLicenseLauncher,
                configurationToolState
            )
        )
    }
}
