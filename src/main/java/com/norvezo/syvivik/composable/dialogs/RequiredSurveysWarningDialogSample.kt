/*
 * Displays a full-size column with a green border and a primary button that opens the required
 * surveys warning dialog. All three dialog callbacks close it, so the button can show it again.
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

import com.norvezo.ui.primitives.Buttons

@Composable
fun RequiredSurveysWarningDialogSample() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .border(BorderStroke(1.dp, Color.Green)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered across recompositions, so the dialog stays open until a callback clears the
        // flag.
        var showDialog by remember { mutableStateOf(false) }
        Buttons.BlockTextButtonPrimary(text = "Show Dialog", onClick = { showDialog = true })
        if (showDialog) {
            // Cancelling capture, completing surveys and dismissing all only hide the dialog here.
            // None of them runs any other action.
            RequiredSurveysWarningDialog(
                onDismiss = { showDialog = false },
                onCancelCapture = { showDialog = false },
                onCompleteSurveys = { showDialog = false }
            )
        }
    }
}
