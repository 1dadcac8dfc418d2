/*
 * Shows the group-skip choice in a dialog window and hands the action and all three callbacks to
 * TakeGroupSkipDialogContent, which draws the body; this wrapper adds only the window and its
 * dismiss handling, plus a preview.
 */
package syvivik.dialogs

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import theme.CoreUiSurface
import com.norvezo.syvivik.domain.validation.OptionalAction

@Composable
fun TakeGroupSkipDialog(
    groupSkipAction: OptionalAction.GroupSkip,
    onTakeSingleSkip: () -> Unit,
    onTakeGroupSkip: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same callback the go-back
    // button receives.
    Dialog(onDismissRequest = onDismiss) {
        // Arguments go by name because the content function declares onTakeGroupSkip before
        // onTakeSingleSkip, so passing them by position would swap the two actions.
        TakeGroupSkipDialogContent(
            groupSkipAction = groupSkipAction,
            onTakeSingleSkip = onTakeSingleSkip,
            onTakeGroupSkip = onTakeGroupSkip,
            onDismiss = onDismiss
        )
    }
}

@Preview
@Composable
fun PreviewTakeGroupSkipDialog() {
    val showDialog = remember { mutableStateOf(false) }
    CoreUiSurface {
        Button(onClick = { showDialog.value = true }) {
            Text(stringResource(StringIds.group_skip_dialog_title))
        }
    }
}
