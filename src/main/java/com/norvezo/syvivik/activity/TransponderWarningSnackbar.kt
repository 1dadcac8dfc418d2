/*
 * Draws a warning snackbar from the host's SnackbarData. The bar is rectangular and padded, and
 * both its message and its single action button read that same data. It has no dismiss icon.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object TransponderWarningSnackbar {

    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // Because actionOnNewLine is false, the action sits beside the message. The content color
        // uses the theme background so it contrasts with the fixed orange container.
        Snackbar(
            modifier = Modifier.padding(12.dp),
            action = { TransponderActionButton(snackbarData) },
            dismissAction = null,
            actionOnNewLine = false,
            shape = RectangleShape,
            containerColor = Color(0xFFBF360C), // dark orange warning color
            contentColor = MaterialTheme.colorScheme.background,
        ) {
            TransponderMessageText(snackbarData)
        }
    }

}
