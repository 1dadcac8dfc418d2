/*
 * Shows a modal for setting the special instruction text, with Cancel and OK buttons. The text is
 * hoisted: the caller owns specialInstructionText, gets every edit through
 * onEditSpecialInstructionText, and must pass the new value back on the next composition.
 * Confirming and dismissing are separate callbacks, and the caller decides when the dialog goes
 * away.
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
internal fun EditSpecialInstructionDialog(
    specialInstructionText: String,
    onEditSpecialInstructionText: (String) -> Unit,
    onUpdateSpecialInstructionRequest: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        with(DialogContent) {
            ColoredHeaderDialog(
                headerText = stringResource(R.string.set_special_instruction),
                dialogTint = Color(0xFFFBC02D),
            ) {
                // Without the caller writing edits back into specialInstructionText, typing has no
                // visible effect.
                TextInput(
                    value = specialInstructionText,
                    onValueChange = onEditSpecialInstructionText,
                    semantics = { addSemanticsKey(SemanticsKeys.EditSpecialInstructionText) },
                )
                Row {
                    // Cancel calls the same onDismissRequest as a back press or a tap outside, so
                    // the caller handles all three in one place.
                    TextButtonSecondaryInline(
                        text = stringResource(android.R.string.cancel),
                        onClick = onDismissRequest,
                    )
                    // OK does not dismiss by itself; the caller should hide the dialog after
                    // applying the update.
                    TextButtonPrimaryInline(
                        text = stringResource(android.R.string.ok),
                        onClick = onUpdateSpecialInstructionRequest,
                        semantics = { addSemanticsKey(SemanticsKeys.EditSpecialInstructionConfirm) },
                    )
                }
            }
        }
    }
}

/**
 * The preview callbacks do nothing, so the field cannot be edited in the preview.
 */
@Preview
@Composable
fun Preview_Edit_Special_Instruction_Dialog() {
    CoreUiSurface {
        EditSpecialInstructionDialog(
            specialInstructionText = "Assistance required",
            onEditSpecialInstructionText = {},
            onUpdateSpecialInstructionRequest = {},
            onDismissRequest = {}
        )
    }
}
