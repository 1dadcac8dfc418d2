/*
 * Renders a full-size, green-bordered column holding a button that shows or hides
 * MaxAttemptsSkipDialog. The button and the dialog's add-comment and cancel callbacks all flip one
 * remembered flag. The dialog's text lives in a separate remembered state that outlasts the
 * dialog.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.Buttons

/**
 * Bordered column with a button that toggles the max attempts skip dialog.
 */
internal object MaxAttemptsSkipDialogLambda {
    @Composable
    operator fun invoke() {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .border(
                        BorderStroke(
                            1.dp,
                            Color.Green,
                        ),
                    ),
        ) {
            // remember keeps the flag across recompositions, so each press reverses the value the
            // previous press left.
            var showDialog by remember { mutableStateOf(value = false) }

            Buttons.BlockTextButtonPrimary(
                onClick = { showDialog = !showDialog },
                text = "Show Dialog",
            )

            // Remembered outside the if block, so text typed in the dialog is still there when it
            // closes and reopens.
            val message = remember { mutableStateOf("Existing Comment") }

            if (showDialog) {
                MaxAttemptsSkipDialog(
                    message = message.value,
                    onAddComment = { showDialog = !showDialog },
                    onMessageChange = { message.value = it },
                    onCancel = { showDialog = !showDialog },
                )
            }
        }
    }
}
