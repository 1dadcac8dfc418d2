package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.reader.rdc.activity.composable.fields.BarcodeScanLauncherAction
import com.norvezo.reader.screens.replacements.ReplacementsDispatcher
import com.norvezo.reader.screens.sync.SyncCallbackHandler
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput
import app.launch.contracts.PrintedBarcodeContract
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import resources.R

@Composable
fun AradMiuSection(
    miuData: MiuSpec.AradIntegerMiu,
    aradBarcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    miuValidationResult: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    // The scan result goes to switchId 0, which wraps it as an AradIntegerMiu serial. remember
    // keeps one callback per dispatcher instead of allocating a new one on each recomposition.
    val scanLauncher = rememberLauncherForActivityResult(
        contract = PrintedBarcodeContract(
            scanningLauncher = aradBarcodeScanningLauncher
        ),
        onResult = remember(garraLinDispatch) {
            HardwareDispatchLambda(
                dispatcher = garraLinDispatch,
                switchId = 0
            )
        }
    )

    ScanButton(
        onClick = remember(scanLauncher) {
            BarcodeScanLauncherAction(
                launcher = scanLauncher,
                switchId = 3
            )
        }
    )

    FormInput.SerialNumberInput(
        serialNumber = miuData.miu,
        label = stringResource(R.string.miu_serial),
        error = miuValidationResult?.error.orEmpty(),
        onChange = remember(miuData) {
            SyncCallbackHandler(
                miu = miuData,
                switchId = 14
            )
        },
        onClick = remember(garraLinDispatch, miuData) {
            ReplacementsDispatcher(
                switchId = 10,
                dispatcher = garraLinDispatch,
                miu = miuData
            )
        }
    )
}
