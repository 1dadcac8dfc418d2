/*
 * Wraps the safeguard notice content in a Compose Dialog and supplies the outline color and the
 * localized title. Dismissing the dialog and pressing cancel both call onDismissRequest. Showing
 * and hiding the dialog is left to the caller, who decides whether to keep composing it.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.norvezo.syvivik.R
import theme.CoreUiSurface

/**
 * Preview with two predefined messages and empty text, so it shows the dropdown branch with the
 * blank entry selected.
 */
@Preview
@Composable
fun Preview_Edit_Safeguard_Notice_Dialog()
{
    CoreUiSurface {
        EditSafeguardNoticeDialog(
            safeguardNoticeText = "",
            safeguardNoticeOptions = listOf("predefined message 1", "predefined message 2"),
            onEditSafeguardNoticeText = { },
            onUpdateSafeguardNoticeRequest = { },
            onDismissRequest = { }
        )
    }
}

@Composable
/** Dialog for editing the safeguard notice text. */
fun EditSafeguardNoticeDialog(
    safeguardNoticeText: String, // current notice text
    safeguardNoticeOptions: List<String>, // predefined messages when provided override the free-text editor
    onEditSafeguardNoticeText: (String) -> Unit,
    onUpdateSafeguardNoticeRequest: () -> Unit,
    onDismissRequest: () -> Unit,
)
{
    Dialog(
        onDismissRequest = onDismissRequest
    )
    {
        // The modify button calls onUpdateSafeguardNoticeRequest only. The dialog stays open until
        // the caller stops composing it.
        EditSafeguardNoticeContent(
            indexWidth = MaterialTheme.colorScheme.outline,
            title = stringResource(R.string.safeguard_notice),
            options = safeguardNoticeOptions,
            selectedTitle = safeguardNoticeText,
            onEditSafeguardNoticeText = onEditSafeguardNoticeText,
            onCancel = onDismissRequest,
            onModify = onUpdateSafeguardNoticeRequest
        )
    }
}
