/*
 * Lets the user set a Homerider Cyble MIU serial by scanning a printed barcode or by typing, and
 * sends each change to the configuration dispatcher as an UpdateMiuSerial action. Scans go through
 * an activity-result launcher built on PrintedBarcodeContract. Typed text goes through
 * buildWhileTyping before dispatch. The field is rebuilt from miuSerialData on every composition,
 * so typed text appears only once new data is passed back in.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import app.miu.MiuSpec
import app.miu.MiuValidationResult
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.ui.primitives.FormInput
import app.launch.contracts.PrintedBarcodeContract

/**
 * Scan button and serial text field for this MIU. A scanned code is dispatched as a barcode result,
 * while typed text is regrouped into dot-separated pairs before it is dispatched.
 */
@Composable
fun HomeriderIotCybleSection (
    miuSerialData: MiuSpec.HomeriderIotCybleMiu,
    garraLinDispatch: ConfigurationDispatcher,
    homeriderIBarcodeScanningLauncher: IBarcodeScanningLauncher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    // The contract object is rebuilt on every recomposition, but rememberLauncherForActivityResult
    // keeps a single registration and uses the latest contract.
    val contract = PrintedBarcodeContract(
        launcher = homeriderIBarcodeScanningLauncher
    )

    // The result callback is remembered per dispatcher, so it stays the same object across
    // recompositions until a different dispatcher is passed.
    val scanLauncher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = remember (garraLinDispatch) {
            { code: String? ->
                when (code) {
                    // A null result dispatches nothing, so the current serial stays as it is.
                    null -> {}
                    else -> {
                        // The scanned text becomes the serial as is, without buildWhileTyping, and
                        // the action is flagged as coming from a barcode.
                        garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.HomeriderIotCybleMiu(code), fromBarcodeResult = true))
                    }
                }
            }
        }
    )

    // The launch lambda is remembered per launcher so ScanButton gets a stable callback; the
    // launcher is given Unit as its input.
    val scanAction = remember(scanLauncher) { { scanLauncher.launch(Unit) } }

    ScanButton(scanAction)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The selection is set to the end of the text each time, so for a six-character serial
        // TextRange(6) keeps the cursor after the last character. Each edit dispatches the
        // buildWhileTyping result of the raw text, without the barcode flag.
        FormInput.TransformableTextField(
            value = TextFieldValue(
                miuSerialData.miu,
                selection = TextRange(miuSerialData.miu.length),
            ),
            label = "5322/",
            error = validationResult?.error ?: "",
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
            ),
            onValueChange = remember(garraLinDispatch) {
                { value: TextFieldValue -> garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.HomeriderIotCybleMiu.buildWhileTyping(value.text))) }
            },
        )
    }
}
