package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.norvezo.syvivik.R
import theme.CoreUiSurface

/**
 * Dialog showing a Special Instruction alert
 * @param specialInstructionText Text of the Special Instruction alert
 * @param onAcknowledge Called when the alert is acknowledged
 */
@Composable
fun DisplaySpecialInstructionDialog(
    specialInstructionText: String,
    onAcknowledge: () -> Unit
) {
    // Dismiss requests such as a back press or a tap outside are ignored, so the only way back to
    // the caller is onAcknowledge from the OK button.
    Dialog(onDismissRequest = { /*No action on dismiss*/ }) {
        ActionDialogContent(
            title = stringResource(R.string.special_instruction),
            content = specialInstructionText,
            onActionConfirm = onAcknowledge
        )
    }
}

/**
 * The repeated text runs to about 1350 characters, enough to pass the 15-line cap in
 * ActionDialogContent.
 */
@Preview
@Composable
fun Preview_Special_Instruction_Dialog() {
    CoreUiSurface {
        DisplaySpecialInstructionDialog(
            specialInstructionText = "COVID-19 test instructions ".repeat(50),
            onAcknowledge = {}
        )
    }
}
