/*
 * Shows a modal choice when a skip is requested for a meter that belongs to a group: skip the
 * whole group, skip only the current meter, or go back. The dialog keeps no state of its own. Each
 * button only invokes the callback the caller supplied, so the skip itself happens with the
 * caller. A preview function below hosts the dialog behind a button and toggles it with a local
 * flag.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.norvezo.domain.LatLon
import com.norvezo.reader.resources.R
import com.norvezo.syvivik.domain.validation.MeterMapReference
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.ui.primitives.Buttons
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.SemanticsKeys

@Composable
fun TakeGroupSkipDialog(
    groupSkipAction: OptionalAction.GroupSkip,
    onTakeSingleSkip: () -> Unit,
    onTakeGroupSkip: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside the dialog or pressing back calls the same onDismiss as the go-back button,
    // so the caller handles both paths the same way.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        val title = stringResource(R.string.group_skip_dialog_title)
        val primaryColor = MaterialTheme.colorScheme.primary
        CoreUiSurface(
            modifier = Modifier
        ) {
            Column {
                Text(
                    text = title,
                    color = primaryColor
                )
                // The count given to the message covers only the other meters, not the current
                // one.
                Text(
                    text = stringResource(R.string.group_skip_dialog_message, groupSkipAction.otherMeters.size)
                )
                // Skip the current meter together with the rest of its group
                Buttons.TextButtonPrimaryInline(
                    text = stringResource(R.string.group_skip_all),
                    onClick = onTakeGroupSkip,
                    semantics = { addSemanticsKey(SemanticsKeys.GroupSkipAllButton) }
                )
                // Neither skip button calls onDismiss here, so closing the dialog after a choice
                // is up to the caller's callbacks.
                Buttons.TextButtonPrimaryInline(
                    text = stringResource(R.string.group_skip_current),
                    onClick = onTakeSingleSkip,
                    semantics = { addSemanticsKey(SemanticsKeys.GroupSkipCurrentButton) }
                )
                Buttons.TextButtonPrimaryInline(
                    text = stringResource(R.string.group_skip_dialog_go_back),
                    onClick = onDismiss,
                    semantics = { addSemanticsKey(SemanticsKeys.GroupSkipDialogGoBackButton) }
                )
            }
        }
    }
}

@Composable
fun PreviewTakeGroupSkipDialog() {
    // The flag starts false, so the dialog appears only after the button below is pressed.
    var showDialog by remember { mutableStateOf(false) }

    CoreUiSurface {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showDialog) {
                // Meter 1 is current and meters 2 and 3 are the others, so the message gets a
                // count of 2. Only onDismiss resets the flag, and the empty skip callbacks leave
                // the dialog open.
                TakeGroupSkipDialog(
                    groupSkipAction = OptionalAction.GroupSkip(
                        MeterMapReference(1, "12345", LatLon(53.349805, -6.26031)),
                        listOf(
                            MeterMapReference(2, "67890", LatLon(53.349806, -6.26032)),
                            MeterMapReference(3, "54321", LatLon(53.349807, -6.26033))
                        )
                    ),
                    onTakeSingleSkip = {},
                    onTakeGroupSkip = {},
                    onDismiss = { showDialog = false }
                )
            }
            Buttons.BlockTextButtonPrimary(
                text = "Show Dialog",
                onClick = { showDialog = true }
            )
        }
    }
}
