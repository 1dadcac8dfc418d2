/*
 * Shows a modal dialog that asks the user to confirm cancelling a coupling or decoupling
 * operation. It picks the title from the GarraLinType and hands layout to ActionDialogContent. The
 * dismiss button and the dialog's own dismiss request both go to onDismissRequest, and continue
 * calls onContinueHardwareCancellationRequest. The dialog does not hide itself, so the caller must
 * stop showing it.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import theme.CoreUiSurface
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

@Composable
fun HardwareOperationCancellationDialog(
    garraLinType: GarraLinType,
    onDismissRequest: () -> Unit,
    onContinueHardwareCancellationRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // The when is used as a value, so it must cover every GarraLinType; a new type
        // will not compile until it gets a title here.
        val title = when (garraLinType) {
            GarraLinType.COUPLE -> stringResource(StringIds.cancel_coupling)
            GarraLinType.DECOUPLE -> stringResource(StringIds.cancel_de_coupling)
        }
        // The divider uses the theme's outline color, so it follows the active color scheme.
        val dividerColor = MaterialTheme.colorScheme.outline

        ActionDialogContent(
            dividerColor = dividerColor,
            title = title,
            onDismiss = onDismissRequest,
            onContinue = onContinueHardwareCancellationRequest
        )
    }
}

/**
 * Renders the coupling variant inside CoreUiSurface with no-op callbacks, for design-time preview
 * only.
 */
@Preview
@Composable
fun Preview_Cancel_Hardware_Operation_Dialog() {
    CoreUiSurface {
        HardwareOperationCancellationDialog(
            garraLinType = GarraLinType.COUPLE,
            onDismissRequest = { },
            onContinueHardwareCancellationRequest = { }
        )
    }
}
