/*
 * Demo content for trying out EditSafeguardNoticeDialog: a full-size, green-bordered column holds
 * a button that opens the dialog. The dialog gets the current notice text and writes each edit
 * back into remembered state, and both of its close callbacks only hide it again.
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

/**
 * Both states are remembered outside the if, so edited text outlives the dialog: type a change,
 * dismiss, reopen, and the dialog starts from the typed value.
 */
internal val editSafeguardNoticeDialogDemo: @Composable () -> Unit = {
    val showDialog = remember { mutableStateOf(false) }
    val noticeText = remember { mutableStateOf("Current Safeguard Notice")}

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
        // The dialog stays in composition only while showDialog is true; each callback that sets
        // it false removes the dialog on the next recomposition.
        if (showDialog.value) {
            EditSafeguardNoticeDialog(
                safeguardNotice = noticeText.value,
                onSafeguardNoticeValueChange = { noticeText.value = it },
                onDismissRequest = { showDialog.value = false },
                onClearAndClose = { showDialog.value = false }
            )
        }
    }
}
