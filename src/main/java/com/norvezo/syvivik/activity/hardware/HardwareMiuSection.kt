/*
 * Shows the serial entry for a Cyble5IntegerMiu, which can be filled by scanning a printed barcode
 * or by typing. Each change is sent as an UpdateMiuSerial that carries a new MiuSpec, and the
 * fields only show what miuData holds. An updated value therefore appears only when the caller
 * recomposes with new data. A checkbox for manual replacement appears only in some cases.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.ids.StringIds
import app.launch.contracts.PrintedBarcodeContract
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.Checkboxes
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun Cyble5IntegerMiuSection(
    miuData: MiuSpec.Cyble5IntegerMiu,
    garraLinType: GarraLinType,
    showManualReplacement: Boolean,
    cyble5IBarcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?
) {
    // The launcher is registered before the conditional checkbox, so it is composed on every pass
    // whatever the flags are.
    val scanner = PrintedBarcodeContract(cyble5IBarcodeScanningLauncher)
    // Wraps the scanned value in a new MiuSpec and keeps the current allowManualReplacement flag.
    // fromBarcodeResult=true marks the value as coming from a scan.
    val launcher = rememberLauncherForActivityResult(scanner) { printedResult ->
        garraLinDispatch.dispatch(
            UpdateMiuSerial(
                miuSerialData = MiuSpec.Cyble5IntegerMiu(
                    miu = printedResult,
                    allowManualReplacement = miuData.allowManualReplacement
                ),
                fromBarcodeResult = true,
            )
        )
    }

    // The checkbox is shown only when showManualReplacement is true and the type is ReplaceMeter
    // or NewMeter. For other types the current flag is still carried through by the scan and
    // typing updates.
    if(showManualReplacement && (garraLinType == GarraLinType.ReplaceMeter || garraLinType == GarraLinType.NewMeter)) {
        Checkboxes.DefaultCheckbox(
            checked = miuData.allowManualReplacement,
            title = stringResource(StringIds.allow_manual_cyble5_replacement),
            onCheckedChange = { garraLinDispatch.dispatch(UpdateMiuSerial(miuSerialData = miuData.copy(allowManualReplacement = it))) }
        )
    }

    ScanButton(
        onClick = {
            launcher.launch(Unit)
        }
    )

    // A null validationResult shows an empty error string. Typed edits omit fromBarcodeResult,
    // unlike the scan callback.
    FormInput.SerialNumberInput(
        value = miuData.miu,
        label = stringResource(StringIds.miu_serial),
        error = validationResult?.error ?: "",
        onValueChange = { garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.Cyble5IntegerMiu(it,
            allowManualReplacement = miuData.allowManualReplacement))) }
    )
}
