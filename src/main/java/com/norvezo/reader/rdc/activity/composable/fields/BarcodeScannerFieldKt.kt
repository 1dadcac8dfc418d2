/*
 * Renders a single-line text input for a barcode value next to a scanner icon button, reading its
 * text and error from the given text field state. Typed text and scan results both build their
 * update with the same factory and send it through the pipeline, so a scanned barcode replaces the
 * field text exactly as typing would.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.scanner.BarcodeStringContract
import app.ui.primitives.RdcLabels
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartVl
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.primitives.FormInput
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

/** Text input with a trailing scanner button; typed and scanned values are both sent to the pipeline. */
@Composable
fun RenderBarcodeScannerField(
    barcodeState: FieldState.TextState,
    pipeline: EventSender<FieldUpdate>
) {
    // Both the value and the error are observed state, so a new value or a new error from the
    // field state recomposes this input.
    val value by barcodeState.observeAsState()
    val error by barcodeState.observeErrorAsState()
    AlignStartVl {
        AlignStartHz {
            AlignStartVl {
                RdcLabels.FormLabel(
                    text = barcodeState.fieldContext.label,
                    required = barcodeState.fieldContext.isRequired
                )
                Row(Modifier) {
                    // The input takes 70% of the row, and the button row that follows fills the
                    // width that is left. For example, a 400dp row gives 280dp to the input and
                    // 120dp to the button area.
                    Row(Modifier.fillMaxWidth(0.7f)) {
                        // A null value is shown as empty text, and a null error is passed as an
                        // empty string.
                        FormInput.TextInput(
                            value = value.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            label = "",
                            maxLines = 1,
                            error = error ?: "",
                            onValueChange = { pipeline.send(barcodeState.updateFactory(it)) }
                        )
                    }
                    // The launcher is remembered across recompositions and registered during
                    // composition, so it is created on every pass and not only when the button is
                    // tapped.
                    val launcher = rememberLauncherForActivityResult(BarcodeStringContract()) { barcode: String ->
                        pipeline.send(barcodeState.updateFactory(barcode))
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        // Scans with the default analysis parameters (all supported formats); the
                        // scanned string arrives in the callback above.
                        IconButton(onClick = { launcher.launch(BarcodeAnalysisParameters()) }) {
                            Icon(Icons.Filled.QrCodeScanner, contentDescription = "Barcode scanner")
                        }
                    }
                }
            }
        }
    }
}
