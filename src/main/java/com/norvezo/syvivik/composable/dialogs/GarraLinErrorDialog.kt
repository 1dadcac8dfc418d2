/*
 * Shows an error message under a given title, with a single OK button. OK, a back press and a tap
 * outside all call onDismissRequest, so the caller only needs to clear the state that shows this
 * dialog.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.norvezo.ui.buttons.TextButtonPrimaryInline
import com.norvezo.ui.containers.DialogContent

/**
 * Shows a dialog with an error message
 */
@Composable
fun GarraLinErrorDialog(
    errorMessage: String,
    title: String,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        with(DialogContent) {
            // The header tint follows the theme's error color, not a fixed value as in the edit
            // dialogs.
            ColoredHeaderDialog(
                dialogTint = MaterialTheme.colorScheme.error,
                headerText = title,
            ) {
                Text(text = errorMessage)
                TextButtonPrimaryInline(
                    text = stringResource(android.R.string.ok),
                    onClick = onDismissRequest
                )
            }
        }
    }
}
