/*
 * Renders a full-size column, bordered with the theme's green from LocalCoreUiColors, whose
 * primary button opens an edit dialog for a special instruction kept in local state. The button
 * sets a remembered flag, and while that flag is true the dialog is composed with the current
 * instruction text.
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
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiColors

@Composable
fun SpecialInstructionDialogContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .border(BorderStroke(1.dp, LocalCoreUiColors.current.borderGreen)),
        verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val showDialog = remember { mutableStateOf(false) }
        Buttons.BlockTextButtonPrimary(
            text = "Show Dialog",
            onClick = { showDialog.value = true }
        )
        // Remembered so the edited instruction survives recomposition and is passed as `current`
        // on every later opening.
        val currentInstruction = remember { mutableStateOf("Current Special Instruction") }

        // The dialog exists only while the flag is true. Dismiss and clear both reset it, which
        // removes the dialog on recomposition, while confirm only stores the new text.
        if (showDialog.value) {
            EditSpecialInstructionDialog(
                current = currentInstruction.value,
                onConfirm = { newText ->
                    // update state
                    currentInstruction.value = newText
                },
                onDismiss = { showDialog.value = false },
                onClear = { showDialog.value = false },
            )
        }
    }
}
