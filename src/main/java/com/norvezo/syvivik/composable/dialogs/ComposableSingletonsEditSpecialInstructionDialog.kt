/*
 * Demo content for trying out EditSpecialInstructionDialog, laid out like the safeguard notice
 * demo. One remembered flag controls whether the dialog shows, and one remembered string,
 * noticeText, feeds its text field and takes each edit back. Dismissing and clearing both just
 * hide the dialog.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norvezo.ui.primitives.Buttons

internal val editSpecialInstructionDialogDemo: @Composable () -> Unit = {
    val showDialog = remember { mutableStateOf(false) }
    val noticeText = remember { mutableStateOf("Current Special Instruction")}

    Column(
        modifier = Modifier
            .fillMaxSize()
            .border(
                BorderStroke(1.dp, Color.Green)
            ),
        verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Buttons.BlockTextButtonPrimary(
            text = "Show Dialog",
            onClick = { showDialog.value = true }
        )
        // This is read during composition, so pressing the button recomposes the column with the
        // dialog added below it.
        if (showDialog.value) {
            EditSpecialInstructionDialog(
                specialInstruction = noticeText.value,
                onSpecialInstructionValueChange = { noticeText.value = it },
                onDismissRequest = { showDialog.value = false },
                onClearAndClose = { showDialog.value = false }
            )
        }
    }
}
