/*
 * Sets up the RFCT counterpart of the NFC effects with three launchers and no license launcher. It
 * passes their results to the configuration tool state and collects that state's RFCT launch
 * commands into a collector.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.norvezo.syvivik.state.garralin.ConfigurationToolHandler
import app.launch.contracts.MeterReadingContract
import app.launch.contracts.SyviVikStartContract
import app.launch.contracts.RfctTransferKeysContract
import kotlinx.coroutines.flow.filterNotNull

/**
 * Registers the RFCT activity launchers and forwards each launch command
 * emitted by [configurationToolState] to them.
 */
@Composable
fun LaunchRfctConfigurationEffects(configurationToolState: ConfigurationToolHandler) {
    val context = LocalContext.current

    // The callback integers here are 4 to 6, which do not overlap the 0 to 3 used by the NFC
    // launchers.
    val performReadLauncher =
        rememberLauncherForActivityResult(
            SyviVikStartContract(),
            HardwareResultCallback(configurationToolState, 4)
        )

    val transferKeysLauncher =
        rememberLauncherForActivityResult(
            RfctTransferKeysContract(),
            HardwareResultCallback(configurationToolState, 5)
        )

    // This launcher is built on MeterReadingContract and goes first in the collector's arguments.
    val initKeysLauncher =
        rememberLauncherForActivityResult(
            MeterReadingContract(),
            HardwareResultCallback(configurationToolState, 6)
        )

    // The effect restarts whenever the state or the context changes. Null commands are skipped,
    // and the launchers are passed as init, transfer, read.
    LaunchedEffect(configurationToolState, context) {
        configurationToolState.rfctLaunchCommand.filterNotNull().collect(
            RfctCommandCollector(
                initKeysLauncher,
                transferKeysLauncher,
                performReadLauncher,
                configurationToolState
            )
        )

    }
}
