/*
 * Wraps the text-editing ActionDialogContent overload in a platform dialog window and adds a
 * preview with fixed sample text.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import theme.CoreUiSurface
import ui.theme.LocalCoreUiColors
import ui.theme.LocalCoreUiResourceStrings

@Composable
fun EditSpecialInstructionDialog(
    specialInstructionText: String,
    onEditSpecialInstructionText: (String) -> Unit,
    onUpdateSpecialInstructionRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // A back press or an outside tap calls onDismissRequest, the same callback the cancel button
    // receives.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // Positional arguments select the six-parameter overload; the trailing lambda becomes its
        // onModify.
        ActionDialogContent(
            LocalCoreUiColors.current.cardSectionDelineator,
            LocalCoreUiResourceStrings.current.specialInstructionDialogTitle,
            specialInstructionText,
            onEditSpecialInstructionText,
            onDismissRequest
        ) {
            onUpdateSpecialInstructionRequest()
        }
    }
}

@Preview
@Composable
fun Preview_Edit_Special_Instruction_Dialog() {
    CoreUiSurface {
        // Every callback is a no-op, so taps in the preview have no effect.
        EditSpecialInstructionDialog(
            specialInstructionText = "Sample Special Instruction",
            onEditSpecialInstructionText = {},
            onUpdateSpecialInstructionRequest = {},
            onDismissRequest = {}
        )
    }
}
