/*
 * Wraps the shared dialog content in a Compose Dialog and owns the selection state. defaultMode
 * seeds that state, option taps overwrite it, and confirm passes its current value to onConfirm.
 * TorteTixModeOption draws one labelled radio row.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norvezo.domain.system.TorteTixMode
import theme.LocalCoreUiTypography

@Composable
fun TorteTixModeDialog(
    defaultMode: TorteTixMode,
    onConfirm: (TorteTixMode) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on defaultMode: a new default resets the state and drops any unconfirmed pick, while
    // recompositions with the same default keep the user's choice.
    val selectedMode = remember(defaultMode) { mutableStateOf(defaultMode) }

    // A back press or outside tap only calls onDismiss; the dialog stays up until the caller stops
    // composing it.
    Dialog(onDismissRequest = onDismiss) {
        // The confirm lambda reads selectedMode.value when it is clicked, so it reports the latest
        // choice.
        TorteTixModeDialogContent(
            title = "Background reading mode",
            dividerColor = MaterialTheme.colorScheme.outline,
            modeState = selectedMode,
            onDismiss = onDismiss,
            onConfirm = { onConfirm(selectedMode.value) }
        )
    }
}

@Composable
internal fun TorteTixModeOption(
    option: TorteTixMode,
    label: String,
    selectedMode: TorteTixMode,
    onSelected: (TorteTixMode) -> Unit
) {
    // The whole row is clickable, so tapping the label also selects it. Because clickable comes
    // before padding, the 6dp vertical padding is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(option) }
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping an option that is already selected writes the same value again, so the state
        // does not change.
        RadioButton(
            selected = selectedMode == option,
            onClick = { onSelected(option) }
        )
        Text(
            label,
            style = LocalCoreUiTypography.current.defaultDialogContent
        )
    }
}
