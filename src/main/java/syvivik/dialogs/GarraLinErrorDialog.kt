/*
 * Shows an error message and title in a dialog, drawn by ActionDialogContent with the theme's
 * error color as its underline.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun GarraLinErrorDialog(
    errorMessage: String,
    title: String,
    onDismissRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // Dismissing from outside and the content's dismiss action share one callback.
        ActionDialogContent(
            underlineColor = MaterialTheme.colorScheme.error,
            title = title,
            description = errorMessage,
            dismissActionProvider = onDismissRequest
        )
    }
}
