/*
 * Draws a labelled text field with a barcode scan button beside it. Typed text and a scan result
 * both reach the pipeline through FieldInputHandler, which turns the string into an update with
 * the field state's updateFactory. A scan therefore replaces the field's value just as typing
 * does.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.reader.rdc.viewmodel.FieldState.TextState
import composable.primitives.RdcInput
import composable.primitives.RdcLabels
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import scan.BarcodeScanContract

@Composable
fun BarcodeScannerFieldContent(
    textFieldState: TextState,
    pipeline: EventSender<FieldUpdate>,
    inputValue: State<String?>,
    errorText: State<String?>,
) {
    RdcLabels.FormLabel(
        label    = textFieldState.fieldContext.label,
        required = textFieldState.fieldContext.isRequired
    )

    // Input value with the barcode scanner button beside it
    Row(verticalAlignment = Alignment.Top) {
        // The input takes 70% of the row's width, and the next Row's fillMaxWidth(1f) then fills
        // only the 30% that remains.
        Row(modifier = Modifier.fillMaxWidth(0.7f)) {
            // A null value shows as an empty box. The handler is rebuilt only when the pipeline or
            // the field state changes, so the callback stays the same across recompositions.
            RdcInput.TextInputField(
                inputValue      = inputValue.value ?: "",
                placeholderText = "",
                errorText       = errorText.value,
                isEnabled       = true,
                onInputChanged  = remember(pipeline, textFieldState) {
                    FieldInputHandler(pipeline, textFieldState, 0)
                }
            )
        }

        // The contract's String result goes to a second handler, built with selector 1.
        val qrCodeLauncher = rememberLauncherForActivityResult(
            BarcodeScanContract(),
            remember(pipeline, textFieldState) { FieldInputHandler(pipeline, textFieldState, 1) }
        )

        Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Center) {
            IconButton(
                onClick = remember(qrCodeLauncher) { LauncherAction(qrCodeLauncher, 0) },
                content = BarcodeScannerFieldSingletons.barcodeIconLambda
            )
        }
    }
}
