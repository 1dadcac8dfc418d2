/*
 * Wraps the shared dialog body in a Compose Dialog whose visibility is the caller's unsaved-work
 * flag.
 */
package com.norvezo.workflow.activity

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog

@Composable
internal fun BackButtonDialog(showUnsavedWorkWarning: MutableState<Boolean>, onConfirm: () -> Unit) {
    // Back or outside-tap dismissal clears the flag without calling onConfirm, the same as
    // pressing Keep.
    Dialog({ showUnsavedWorkWarning.value = false }) {
        ActionDialogContent(
            color = MaterialTheme.colorScheme.primary,
            title = "Unsaved reading",
            flag = showUnsavedWorkWarning,
            action = onConfirm
        )
    }
}
