/*
 * Renders a full-size, green-bordered column whose primary button opens an edit dialog for a
 * safeguard notice kept in local state. The button sets a remembered flag, and while that flag is
 * true the dialog is composed with the current notice text.
 */
package syvivik.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.Buttons

@Composable
fun SafeguardNoticeDialogContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .border(BorderStroke(1.dp, Color.Green)),
        verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val showDialog = remember { mutableStateOf(false) }
        Buttons.BlockTextButtonPrimary(
            text = "Show Dialog",
            onClick = { showDialog.value = true }
        )
        // Remembered so the edited text survives recomposition and is passed as `current` the next
        // time the dialog opens.
        val currentNotice = remember { mutableStateOf("Current Safeguard Notice") }

        // Dismiss and clear both reset the flag, which removes the dialog; confirm only writes the
        // new text back.
        if (showDialog.value) {
            EditSafeguardNoticeDialog(
                current = currentNotice.value,
                onConfirm = { newText ->
                    // update state
                    currentNotice.value = newText
                },
                onDismiss = { showDialog.value = false },
                onClear = { showDialog.value = false },
            )
        }
    }
}
