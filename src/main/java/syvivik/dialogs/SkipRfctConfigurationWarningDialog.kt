/*
 * Shows a "Warning" dialog whose dismiss and continue actions go to caller-supplied callbacks, and
 * a preview that renders it inside CoreUiSurface with no-op handlers.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import theme.CoreUiSurface

@Preview(showBackground = true)
@Composable
fun Preview_Skip_Configuration_Warning() {
    CoreUiSurface {
        SkipRfctConfigurationWarningDialog(
            {},
            {}
        )
    }
}

@Composable
fun SkipRfctConfigurationWarningDialog(
    onDismissRequest: () -> Unit,
    onContinueHardwareCancellationRequest: () -> Unit) {
    // Dismissing the dialog window and the content's own dismiss action both call
    // onDismissRequest, so callers handle a single dismissal path.
    Dialog(
        onDismissRequest = onDismissRequest,
        content = {
            ActionDialogContent(
                color = Color(0x84E6E6E6),
                title = "Warning",
                onDismiss = onDismissRequest,
                onContinue = onContinueHardwareCancellationRequest
            )
        }
    )
}
