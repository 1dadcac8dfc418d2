/*
 * Renders the Norrivia Waveflow MIU serial as a scan button and three digit fields for its 5, 2
 * and 8 digit groups, laid out in one row. Every edit and scan goes through the configuration
 * dispatcher. Per-group validation errors come from the serial error in the new-MIU state, and
 * they are shown only when that error is the Waveflow result type.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.state.garralin.NewMiuState2
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput
import app.launch.contracts.PrintedBarcodeContract
import app.miu.MiuSpec
import app.miu.MiuValidationResult

@Composable
fun NorriviaWaveflowMiuField(
    miuSerialData: MiuSpec.NorriviaWaveflow,
    garraLinDispatch: ConfigurationDispatcher,
    newMiuState: NewMiuState2,
    norriviaIBarcodeScanningLauncher: IBarcodeScanningLauncher
) {
    // The scanning launcher is passed in rather than read from newMiuState. For a barcode
    // 123456789012345, take(5) gives 12345, drop(5).take(2) gives 67 and drop(7) gives 89012345. A
    // shorter barcode leaves the later groups short or empty, and a longer one puts every extra
    // character into n8.
    val miuSerialBarcodeLauncherContract =
        PrintedBarcodeContract(norriviaIBarcodeScanningLauncher)
    // A scanned serial is split into its 5, 2 and 8 digit groups and dispatched as a barcode
    // result rather than through the per-group change dispatch.
    val miuSerialDataResult = rememberLauncherForActivityResult(
        miuSerialBarcodeLauncherContract,
    ) { barcode ->
        garraLinDispatch.dispatch(
            UpdateMiuSerial(MiuSpec.NorriviaWaveflow(barcode.take(5), barcode.drop(5).take(2), barcode.drop(7)), fromBarcodeResult = true)
        )
    }
    ScanButton(
        onClick = { miuSerialDataResult.launch(Unit) },
    )
    val miuSerialError = newMiuState.collectMiuSerialErrorAsState()
    // derivedStateOf inside remember re-reads the collected error on each change and yields null
    // for any other validation type, so the fields then show no error.
    val miuSerialErrorState: MiuValidationResult.NorriviaWaveflowSerialValidationResult? by remember {
        derivedStateOf { miuSerialError.value as? MiuValidationResult.NorriviaWaveflowSerialValidationResult }
    }
    // Weights 3, 3 and 4 split the row's width 30%, 30% and 40%, giving the eight-digit group the
    // widest share.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
        // Each group sits in its own weighted Row so that the end padding leaves 8 dp after every
        // field, including the last.
        Row(Modifier.weight(3f).padding(end = 8.dp)) {
            // The label shows how many of the expected digits have been entered
            FormInput.DecimalInput(
                value = miuSerialData.n5,
                label = "${miuSerialData.n5.length}/5",
                error = miuSerialErrorState?.n5Error ?: "",
                symbols = null,
                onValueChange = { garraLinDispatch.dispatch(UpdateMiuSerial(miuSerialData.copy(n5 = it))) }
            )
        }
        Row(Modifier.weight(3f).padding(end = 8.dp)) {
            // symbols are null because each group is a run of digits, not a decimal
            // number.
            FormInput.DecimalInput(
                value = miuSerialData.n2,
                label = "${miuSerialData.n2.length}/2",
                error = miuSerialErrorState?.n2Error ?: "",
                symbols = null,
                onValueChange = { garraLinDispatch.dispatch(UpdateMiuSerial(miuSerialData.copy(n2 = it))) }
            )
        }
        Row(Modifier.weight(4f).padding(end = 8.dp)) {
            // As with the other groups, an edit copies miuSerialData with only n8 replaced, so the
            // two other groups are sent unchanged in the same dispatch.
            FormInput.DecimalInput(
                value = miuSerialData.n8,
                label = "${miuSerialData.n8.length}/8",
                error = miuSerialErrorState?.n8Error ?: "",
                symbols = null,
                onValueChange = { garraLinDispatch.dispatch(UpdateMiuSerial(miuSerialData.copy(n8 = it))) }
            )
        }
    }
}
