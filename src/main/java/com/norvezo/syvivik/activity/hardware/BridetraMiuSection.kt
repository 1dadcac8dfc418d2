/*
 * Renders a scan button above a centred serial-number field for MIU data, wiring both to the
 * configuration dispatcher. A finished scan is passed to onBridetraScanResult, and each text edit
 * calls runSerialLookup with the new serial and the current miuData. The callbacks are remembered
 * against the values they capture, so they are rebuilt only when those inputs change.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput
import miu.model.MiuData
import miu.state.MiuErrorState
import res.R
import scanning.BarcodeScanContract

@Composable
fun BridetraMiuSection(
    miuData: MiuData,
    bridetraBarcodeLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    miuError: MiuErrorState?
) {
    // The contract wraps the injected barcode launcher. The result callback is keyed on the
    // dispatcher, so a new dispatcher instance gets a fresh callback instead of a stale one.
    val scanLauncher = rememberLauncherForActivityResult(
        contract = BarcodeScanContract(bridetraBarcodeLauncher),
        onResult = remember(garraLinDispatch) {
            { result -> garraLinDispatch.onBridetraScanResult(result) }
        }
    )
    // The contract's input is Unit, so starting a scan needs no arguments. The click lambda is
    // rebuilt only when the launcher changes.
    ScanButton(
        onClick = remember(scanLauncher) { { scanLauncher.launch(Unit) } }
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A null miuError and a null error message both end up as an empty errorText.
        FormInput.SerialNumberInput(
            serialNumber = miuData.miu,
            errorText = miuError?.error ?: "",
            label = stringResource(R.string.miu_serial),
            onSerialChanged = remember(miuData) {
                {
                        // This builds a copy of miuData with only miu replaced. It is keyed on
                        // miuData, so the copy always starts from the data passed in on the latest
                        // composition.
                        serial ->
                    miuData.copy(miu = serial)
                }
            },
            onValueChange = remember(miuData, garraLinDispatch) {
                { serial ->
                    garraLinDispatch.runSerialLookup(serial, miuData)
                }
            }
        )
    }
}
