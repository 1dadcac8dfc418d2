/*
 * Renders a scan button and one serial-number text field for a Homerider IoT Cyble MIU. Scan
 * results and typed text both go to the dispatcher, and the field shows whatever miuSerialData
 * holds.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput
import rensanor.MiuType
import rensanor.ValidationResult
import ixlatix.BarcodeValueContract

@Composable
fun HomeriderIotCybleSection(
    miuSerialData: MiuType.HomeriderIotCybleMiu,
    garraLinDispatch: ConfigurationDispatcher,
    homeriderIBarcodeScanningLauncher: IBarcodeScanningLauncher,
    validationResult: ValidationResult.SingleTextMiuValidationResult?,
) {
    val scannerLauncher = rememberLauncherForActivityResult(BarcodeValueContract(homeriderIBarcodeScanningLauncher)) {
        garraLinDispatch { onHomeriderIotCybleSerialNumberScanned(it) }
    }
    // The button and the Row below have no wrapping container here, so where they sit relative to
    // each other depends on the caller's layout.
    ScanButton { scannerLauncher.launch("") }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // The TextFieldValue is rebuilt on every composition with a collapsed cursor at the end of
        // the text: for miu "AB12" the selection is TextRange(4), so a cursor position the user
        // sets is replaced whenever this recomposes. The keyboard asks for capital characters and
        // has autocorrect turned off.
        FormInput.TransformableTextField(
            value = TextFieldValue(
                text = miuSerialData.miu,
                selection = TextRange(miuSerialData.miu.length)
            ),
            label = "5322/",
            statusMessage = validationResult?.error.orEmpty(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
            ),
            onValueChanged = { garraLinDispatch { updateMiu(it) } }
        )
    }
}
