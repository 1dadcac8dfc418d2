/*
 * Supplies progress-tracking UI pieces: a two-button alert dialog, a preview wrapper on the themed
 * surface, and a builder for styled request comment text.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import theme.LocalCoreUiColors
import theme.CoreUiSurface

@Composable
fun DialogOutsideApptTime(
    onDialogDismissRequest: () -> Unit,
    onDialogPositiveClicked: () -> Unit,
) {
    // Outside taps and the dismiss button share onDialogDismissRequest; only the confirm button
    // reaches onDialogPositiveClicked.
    AlertDialog(
        onDismissRequest = { onDialogDismissRequest() },
        confirmButton = { ApptTimeConfirmButton(onDialogPositiveClicked) },
        dismissButton = { ApptTimeDismissButton(onDialogDismissRequest) },
        text = { DialogOutsideApptTimeText() },
    )
}

@Composable
fun PreviewProgressTrackingScreen() {
    CoreUiSurface(content = { ProgressTrackingScreenPreviewContent() })
}

@Composable
fun formatRequestComments(
    typeName: String,
    requestText: String,
): AnnotatedString {
    val coreUiColors = LocalCoreUiColors.current
    return buildAnnotatedString {
        if (typeName.isNotEmpty()) {
            withStyle(SpanStyle(color = coreUiColors.progressInfoRed)) {
                append(typeName)
            }
            // The newline is added only when both parts are non-empty: ("Leak", "Check") gives a
            // red "Leak", a line break, then "Check", while ("Leak", "") gives just a red "Leak".
            if (requestText.isNotEmpty()) {
                append('\n')
            }
        }
        append(requestText)
    }
}
