/*
 * Compose UI pieces for the progress tracking screen: an OK/Cancel dialog showing the
 * out-of-read-window message, an empty preview surface, and a helper that builds styled comment
 * text.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.norvezo.syvivik.R
import theme.CoreUiSurface
import theme.LocalCoreUiColors

@Composable
fun DialogOutsideReadWindow(
   onDialogDismissRequest: () -> Unit,
   onDialogPositiveClicked: () -> Unit
) {
   // Both an outside-tap or back dismissal and Cancel go to onDialogDismissRequest; only OK calls
   // onDialogPositiveClicked, so callers must stop showing the dialog in both callbacks.
   AlertDialog(
      onDismissRequest = { onDialogDismissRequest() },
      confirmButton = {
         TextButton(
            onClick = { onDialogPositiveClicked() },
            content = { Text(stringResource(R.string.generic_ok)) }
         )
      },
      dismissButton = {
         TextButton(
            onClick = { onDialogDismissRequest() },
            content = { Text(stringResource(R.string.generic_cancel)) }
         )
      },
      text = {
         Text(
            text = stringResource(R.string.reading_form_out_of_read_window_dialog_content),
            style = MaterialTheme.typography.bodyMedium
         )
      }
   )
}

@Composable
fun PreviewProgressTrackingScreen() {
   // Renders an empty themed surface with no screen content.
   CoreUiSurface { }
}

// Highlighted text in red, followed on a new line by the plain comments when both are present
@Composable
private fun formatRequestComments(highlighted: String, comments: String): AnnotatedString {
   val colors = LocalCoreUiColors.current
   return buildAnnotatedString {
      if (highlighted.isNotEmpty()) {
         withStyle(SpanStyle(color = colors.progressInfoRed)) {
            append(highlighted)
         }
         // The newline is added only when comments follow, so highlighted-only text has no
         // trailing break; ("Late", "") gives "Late", while ("Late", "Gate open") gives two lines.
         if (comments.isNotEmpty()) {
            append('\n')
         }
      }
      append(comments)
   }
}
