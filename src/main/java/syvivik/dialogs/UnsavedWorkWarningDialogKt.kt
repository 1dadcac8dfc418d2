/*
 * Shows the unsaved-work content inside a Compose Dialog, passing the theme's primary colour for
 * the divider and the warning string as the title. It also adds a preview with no-op callbacks.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import theme.CoreUiSurface
import app.ids.StringIds

@Composable
fun UnsavedWorkWarningDialog(
    onDismissRequest: () -> Unit,
    onKeepWorkRequest: () -> Unit,
    onDiscardWorkRequest: () -> Unit
) {
    // Dismissing the dialog, for example with back or a tap outside, calls only onDismissRequest
    // and neither of the work callbacks.
    Dialog(onDismissRequest = onDismissRequest) {
        UnsavedWorkContent(
            delineationColor = MaterialTheme.colorScheme.primary,
            title = stringResource(StringIds.warning),
            onKeepWorkRequest = onKeepWorkRequest,
            onDiscardWorkRequest = onDiscardWorkRequest)
    }
}

@Preview
@Composable
fun Preview_Unsaved_Work_Dialog() {
    CoreUiSurface {
        UnsavedWorkWarningDialog(onDismissRequest = {}, onKeepWorkRequest = {}, onDiscardWorkRequest = {})
    }
}
