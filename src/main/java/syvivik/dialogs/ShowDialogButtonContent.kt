/*
 * Shows a full-size, green-bordered column with a button that opens
 * HardwareOperationCancellationDialog for GarraLinType.NewMeter, with visibility held in one
 * remembered Boolean. A click sets the flag true, and the dialog's dismiss and confirm callbacks
 * both set it false, so either action closes the dialog.
 */
package syvivik.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.Buttons

@Composable
private fun ShowDialogButtonContent() {
    // Remembered so the flag survives recomposition; it starts false, so the dialog is hidden on
    // first composition.
    var show by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .border(BorderStroke(1.dp, Color.Green)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Buttons.BlockTextButtonPrimary(
            text = "Show Dialog",
            onClick = { show = true }
        )

        // The dialog is composed only while the flag is true, so setting it false removes the
        // dialog from the composition.
        if (show) {
            HardwareOperationCancellationDialog(
                operationType = GarraLinType.NewMeter,
                onDismiss = { show = false },
                onConfirm = { show = false },
            )
        }
    }
}
