/*
 * Displays a full-size column with a green border and a primary button that opens the hardware
 * operation cancellation dialog. Each callback the dialog gets closes it again, so the button can
 * reopen it.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.Buttons

@Composable
fun HardwareOperationCancellationDialogSample() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .border(BorderStroke(1.dp, Color.Green)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Declared inside the column so it is remembered across recompositions. It resets to false
        // when the sample leaves the composition.
        var showDialog by remember { mutableStateOf(false) }
        Buttons.BlockTextButtonPrimary(text = "Show Dialog", onClick = { showDialog = true })
        if (showDialog) {
            // NewMeter is fixed here, so this sample shows only that variant of the dialog.
            // Dismiss and confirm both just clear the flag.
            HardwareOperationCancellationDialog(
                garraLinType = GarraLinType.NewMeter,
                onDismiss = { showDialog = false },
                onConfirm = { showDialog = false }
            )
        }
    }
}
