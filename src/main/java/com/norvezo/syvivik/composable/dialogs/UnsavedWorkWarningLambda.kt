/*
 * Shows a full-size column with a green border and a button that opens UnsavedWorkWarningDialog,
 * with a remembered Boolean deciding whether the dialog is shown.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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

import com.norvezo.ui.primitives.Buttons

@Composable
fun UnsavedWorkWarningLambda() {
    Column(
        Modifier
            .fillMaxSize()
            .border(BorderStroke(1.dp, Color.Green)), Arrangement.Top, Alignment.Start
    ) {
        // Plain remember keeps this across recompositions but not across configuration changes; it
        // starts false, so the dialog is hidden at first.
        var dialogVisible by remember { mutableStateOf(false) }

        Buttons.BlockTextButtonPrimary(
            text = "Show Dialog",
            onClick = { dialogVisible = true }
        )

        if (dialogVisible) {
            // All three callbacks clear the flag, so whichever one the dialog invokes removes it
            // on the next recomposition.
            UnsavedWorkWarningDialog(
                {dialogVisible = false},
                {dialogVisible = false},
                {dialogVisible = false},
            )
        }
    }
}
