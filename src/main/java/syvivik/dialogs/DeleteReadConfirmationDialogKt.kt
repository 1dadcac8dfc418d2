/*
 * Shows WarningDialogContent inside a Compose Dialog to confirm deleting a read, using the outline
 * color for the underline.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import ids.R as IdsR

@Composable
fun DeleteReadConfirmationDialog(
    onDismissRequest: () -> Unit,
    onContinueDeleteRequest: () -> Unit
) {
    // Closing the window and pressing the dismiss button both call onDismissRequest, and the
    // caller must stop composing this dialog to hide it.
    Dialog(onDismissRequest = onDismissRequest) {
        WarningDialogContent(
            title = stringResource(id = IdsR.string.are_you_sure_you_want_to_delete_this_read),
            lineColor = MaterialTheme.colorScheme.outline,
            onDismiss = onDismissRequest,
            onContinue = onContinueDeleteRequest
        )
    }
}
