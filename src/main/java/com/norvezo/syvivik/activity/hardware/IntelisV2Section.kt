/*
 * Lets the user enter an Intelis V2 MIU serial by scanning a printed barcode or by typing, and
 * sends each change to the configuration dispatcher as UpdateMiuSerial. A scan result goes through
 * a PrintedBarcodeContract launcher and becomes a fresh IntelisV2Miu flagged as a barcode result.
 * Typed text is stored unchanged in a copy of miuData, so the spec's other values are kept. The
 * field tags itself with semantics keys whose value is the MIU presentation type's name.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.miu.MiuSpec
import app.miu.MiuValidationResult
import app.launch.contracts.PrintedBarcodeContract
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import androidx.compose.ui.res.stringResource
import app.ids.StringIds
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.SemanticsKeys

/**
 * Scan button over a serial field for an Intelis MIU. A scan is dispatched as a barcode result (which
 * may also fill the meter serial), while typing replaces the miu of a copy of miuData.
 */
@Composable
fun IntelisV2Section(
    miuData: MiuSpec.IntelisV2Miu,
    intelisIBarcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?
) {

    // Rebuilt on each recomposition; the remembered launcher below always uses the latest
    // contract.
    val contract = PrintedBarcodeContract(
        launcher = intelisIBarcodeScanningLauncher
    )

    // The callback is remembered per dispatcher, so recompositions reuse it until the dispatcher
    // changes.
    val scanLauncher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = remember (garraLinDispatch) {
            { code: String? ->
                when (code) {
                    // A null result sends nothing and the current serial is kept.
                    null -> {}
                    else -> {
                        // This builds a new IntelisV2Miu from the code alone instead of copying
                        // miuData, and marks the update as a barcode result.
                        garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.IntelisV2Miu(code), fromBarcodeResult = true))
                    }
                }
            }
        }
    )

    // Vertical padding of 20.dp separates the button and field from whatever sits above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
            // Remembered per launcher so ScanButton gets the same callback between recompositions.
            val scanAction = remember(scanLauncher) { { scanLauncher.launch(Unit) } }

            ScanButton(scanAction)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The change callback is keyed on miuData as well as the dispatcher because it
                // copies miuData; without that key it would keep copying an outdated spec. Both
                // semantics blocks use the presentation type's name, so a type named X sets "X" on
                // the entry and error keys.
                FormInput.SerialNumberInput(
                    value = miuData.miu,
                    label = stringResource(StringIds.miu_serial),
                    onValueChange = remember(garraLinDispatch, miuData) {
                        { serial: String -> garraLinDispatch.dispatch(UpdateMiuSerial(miuData.copy(miu = serial))) }
                    },
                    error = validationResult?.error ?: "",
                    debugSemantics = {
                        set(SemanticsKeys.GarraLinMiuEntry, miuData.miuPresentationType.name)
                    },
                    errorSemantics = {
                        set(SemanticsKeys.GarraLinMiuEntryError, miuData.miuPresentationType.name)
                    },
                )
            }
        }
}
