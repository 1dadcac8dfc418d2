/*
 * Shows a modal for editing the safeguard notice text, with Cancel and OK buttons. The dialog
 * keeps no state of its own. The caller passes in the current text and receives each edit, the
 * confirm and the dismiss through callbacks, so it must feed the edited value back in for the
 * field to change.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.norvezo.reader.resources.R
import com.norvezo.ui.buttons.TextButtonPrimaryInline
import com.norvezo.ui.buttons.TextButtonSecondaryInline
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.inputs.TextInput
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.SemanticsKeys

@Composable
internal fun EditSafeguardNoticeDialog(
    safeguardNoticeText: String,
    onEditSafeguardNoticeText : (String) -> Unit,
    onUpdateSafeguardNoticeRequest: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        with(DialogContent) {
            // ColoredHeaderDialog is resolved through the DialogContent receiver opened above, and
            // its header takes the fixed tint given here.
            ColoredHeaderDialog(
                headerText = stringResource(R.string.edit_safeguard_notice),
                dialogTint = Color(0xFFFF6B6B),
            ) {
                // Each keystroke goes straight to onEditSafeguardNoticeText; if the caller drops
                // it, the field keeps showing the old text.
                TextInput(
                    value = safeguardNoticeText,
                    onValueChange = onEditSafeguardNoticeText,
                    semantics = { addSemanticsKey(SemanticsKeys.EditSafeguardNoticeText) },
                )
                Row {
                    // Cancel reuses onDismissRequest, so it acts the same as dismissing the dialog
                    // from outside.
                    TextButtonSecondaryInline(
                        text = stringResource(android.R.string.cancel),
                        onClick = onDismissRequest,
                    )
                    // OK only fires the update request and does not close the dialog; hiding it
                    // afterwards is up to the caller.
                    TextButtonPrimaryInline(
                        text = stringResource(android.R.string.ok),
                        onClick = onUpdateSafeguardNoticeRequest,
                        semantics = { addSemanticsKey(SemanticsKeys.EditSafeguardNoticeConfirm) },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview_Edit_Safeguard_Notice_Dialog() {
    CoreUiSurface {
        EditSafeguardNoticeDialog(
            safeguardNoticeText = "Next Reader 25 Apr 2024",
            onEditSafeguardNoticeText = {},
            onUpdateSafeguardNoticeRequest = {},
            onDismissRequest = {},
        )
    }
}
