/*
 * Renders the editor for one IntelisV2Miu2 entry: a scan button above a centred serial-number
 * field. Scanned barcodes and typed edits both go to the ConfigurationDispatcher, edits with
 * miuData.index so the matching entry is updated. The field shows miuData.miu as passed in, so
 * changes appear only once the caller recomposes with updated data.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixlatix.BarcodeValueContract
import com.norvezo.domain.IBarcodeScanningLauncher
import rensanor.MiuType.IntelisV2Miu2
import rensanor.ValidationResult.SingleTextMiuValidationResult
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput

@Composable
fun IntelisV2Section(
    miuData: IntelisV2Miu2,
    intelisIBarcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: SingleTextMiuValidationResult?
) {
    // The launcher is created during composition and kept across recompositions, so it exists
    // before the button's launch(Unit) call; each result is forwarded unchanged to the dispatcher.
    val callback = rememberLauncherForActivityResult(
        BarcodeValueContract(intelisIBarcodeScanningLauncher)
    ) { result ->
        garraLinDispatch.intelisV2HardwareScanResultReceived(result)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScanButton { callback.launch(Unit) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no validation result, the error is an empty string; input filtering and display
            // formatting are both delegated to miuData.
            FormInput.SerialNumberInput(
                text = miuData.miu,
                label = "",
                error = validationResult?.error ?: "",
                inputFilter = { miuData.acceptsInput(it) },
                displayTransform = { miuData.formatForDisplay(it) },
                onValueChange = { garraLinDispatch.intelisV2MiuChanged(it, miuData.index) }
            )
        }
    }
}
