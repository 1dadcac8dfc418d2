/*
 * Shows HardwareCancelDialogContent inside a Compose Dialog, passing the type and both callbacks
 * through unchanged.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import theme.CoreUiSurface

@Composable
fun HardwareOperationCancellationDialog(
    garraLinType: GarraLinType,
    onDismissRequest: () -> Unit,
    onContinueHardwareCancellationRequest: () -> Unit
) {

    // Closing the dialog from outside it calls the same onDismissRequest as the Dismiss button.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // A fresh content instance is built on each recomposition and invoked at once.
        syvivik.dialogs.HardwareCancelDialogContent(
            garraLinType,
            onDismissRequest,
            onContinueHardwareCancellationRequest
        ).invoke()
    }
}

/**
 * Preview using the NewMeter type; both callbacks only print to standard output.
 */
@Preview
@Composable
fun Preview_Cancel_Hardware_Operation_Dialog() {
    CoreUiSurface {
        HardwareOperationCancellationDialog(
            garraLinType = GarraLinType.NewMeter,
            onDismissRequest = { println("ON CANCEL NOW!") },
            onContinueHardwareCancellationRequest = {
                println(
                    "ON CANCEL-2 NOW!"
                )
            }
        )
    }
}
