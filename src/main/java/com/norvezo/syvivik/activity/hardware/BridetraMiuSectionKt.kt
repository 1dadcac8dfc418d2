/*
 * Renders the Bridetra MIU input as a scan button above a centred serial-number field, and keeps
 * no local state of its own. Both inputs send UpdateMiuSerial through the configuration
 * dispatcher. The scan path sends a new BridetraMiu built from the barcode and sets
 * fromBarcodeResult. The typed path sends a copy of miuData. The field's text is read from
 * miuData.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds
import app.launch.contracts.PrintedBarcodeContract
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.ui.primitives.FormInput

@Composable
fun BridetraMiuSection(
    miuData: MiuSpec.BridetraMiu,
    bridetraBarcodeLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    // rememberLauncherForActivityResult keeps one launcher across recompositions. The scanned
    // barcode becomes a fresh BridetraMiu rather than a copy of miuData, and fromBarcodeResult =
    // true tells it apart from typed edits.
    val launcherForResult =
        rememberLauncherForActivityResult(contract = PrintedBarcodeContract(bridetraBarcodeLauncher), onResult = { barcode ->
            garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.BridetraMiu(barcode), fromBarcodeResult = true))
        })

    // The contract's input is Unit, so launching needs no argument.
    ScanButton(onClick = { launcherForResult.launch(Unit) })

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        FormInput.SerialNumberInput(
            value = miuData.miu,
            error = validationResult?.error.orEmpty(),
            label = stringResource(StringIds.miu_serial),
            onValueChange = { miu ->
                garraLinDispatch.dispatch(UpdateMiuSerial(miuData.copy(miu = miu)))
            }
        )
    }
}
