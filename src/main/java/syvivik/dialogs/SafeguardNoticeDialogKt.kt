/*
 * Shows a notice in a modal dialog whose body, NoticeDialogContent, receives the text and the
 * acknowledge callback.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import theme.CoreUiSurface

@Composable
fun DisplaySafeguardNoticeDialog(
    safeguardNoticeText: String,
    onAcknowledge: () -> Unit,
) {
    // The empty dismiss handler ignores back presses and outside taps, so the dialog stays open
    // while the caller keeps composing it.
    Dialog(
        onDismissRequest = {},
    ) {
        NoticeDialogContent(safeguardNoticeText, onAcknowledge)
    }
}

@Preview
@Composable
fun Preview_Safeguard_Notice_Dialog() {
    CoreUiSurface {
        DisplaySafeguardNoticeDialog("This customer is deemed vulnerable so needs extra care", {} )
    }
}
