/*
 * Shows a scan button and a serial number field for an Arad integer MIU, and both send their
 * changes to the same configuration dispatcher. A scanned barcode comes back through
 * HardwareDispatchLambda with switch 0, which builds a new AradIntegerMiu from the scanned text.
 * Typing instead copies the current miuData and changes only its miu.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput
import app.launch.contracts.PrintedBarcodeContract
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import app.ids.StringIds

@Composable
fun AradMiuSection(
    miuData: MiuSpec.AradIntegerMiu,
    aradBarcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    miuValidationResult: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    val scanLauncher = rememberLauncherForActivityResult(
        contract = PrintedBarcodeContract(
            launcher = aradBarcodeScanningLauncher
        ),
        onResult = remember(garraLinDispatch) {
            // Wrapped in remember keyed on the dispatcher, so the launcher keeps the same result
            // callback across recompositions until the dispatcher changes.
            HardwareDispatchLambda(
                dispatcher = garraLinDispatch,
                switchId = 0
            )
        }
    )

    ScanButton(
        onClick = remember(scanLauncher) { { scanLauncher.launch(Unit) } }
    )

    FormInput.SerialNumberInput(
        value = miuData.miu,
        label = stringResource(StringIds.miu_serial),
        error = miuValidationResult?.error.orEmpty(),
        onValueChange = remember(garraLinDispatch, miuData) {
            { miu: String -> garraLinDispatch.dispatch(UpdateMiuSerial(miuData.copy(miu = miu))) }
        }
    )
}
