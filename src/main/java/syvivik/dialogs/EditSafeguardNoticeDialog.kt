/*
 * Shows a modal dialog for editing a safeguard notice, where the caller owns the text. Every
 * keystroke goes out through onEditSafeguardNoticeText, and the field only shows new text once the
 * caller passes it back as safeguardNoticeText. Modify calls onUpdateSafeguardNoticeRequest with
 * no argument, so the caller commits the text it already holds. Cancel and an outside dismissal
 * both go to onDismissRequest. A second overload passes the same callbacks, plus a list of
 * options, to EditSafeguardNoticeContent. A preview renders the first overload with empty text.
 */
package syvivik.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.R
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.SemanticsKeys
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import theme.CoreUiSurface

/**
 * Free-text overload: the single text field is the only input, and nothing in it closes the
 * dialog; the dialog stays up until the caller stops composing it.
 */
@Composable
fun EditSafeguardNoticeDialog(
    safeguardNoticeText: String,
    onEditSafeguardNoticeText: (String) -> Unit,
    onUpdateSafeguardNoticeRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // With default dialog properties, a back press or a tap outside also calls onDismissRequest,
    // so those exits behave exactly like Cancel.
    Dialog(onDismissRequest = onDismissRequest) {
        CoreUiSurface {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header fills the width so the underline below can span it, minus its own
                // insets; the 18dp top padding keeps the title off the dialog edge.
                Column(
                    modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon is capped at 26dp wide so a wide drawable cannot crowd the title
                    // out of this fixed 40dp row.
                    Row(
                        modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_safeguard_notice),
                            contentDescription = "",
                            modifier = Modifier.widthIn(max = 26.dp)
                        )
                        Text(
                            text = stringResource(StringIds.edit_safeguard_notice),
                            style = LocalCoreUiTypography.current.defaultDialogTitle
                        )
                    }
                    // The 12dp start inset lines the underline up with the icon row's 12dp
                    // padding, and the 50dp end inset stops it short of the right edge.
                    SpaceComposables.UnderlinedDelineationSpace(
                        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                        thickness = 1.dp,
                        color = Color(0xFFFF6B6B)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Limits on the entered text come from the theme's safeguardNotice constraint,
                    // read through the composition local. The semantics key lets tests find this
                    // field.
                    FormInput.TextInput(
                        value = safeguardNoticeText,
                        textInputConstraint = LocalCoreUiInputConstraints.current.safeguardNotice,
                        textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                        onValueChange = onEditSafeguardNoticeText,
                        debugSemantics = { set(SemanticsKeys.EditSafeguardNoticeText, Unit) }
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both buttons sit at the end with a 32dp gap. Cancel comes first, so Modify
                    // ends up rightmost.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.cancel),
                            onClick = onDismissRequest
                        )
                        // Modify neither passes the text nor dismisses; hiding the dialog after
                        // the update is left to the caller.
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.modify),
                            onClick = onUpdateSafeguardNoticeRequest,
                            semantics = { set(SemanticsKeys.EditSafeguardNoticeConfirm, Unit) }
                        )
                    }
                    // A 12dp spacer keeps the buttons off the bottom edge of the surface.
                    SpaceComposables.ColumnSpace(height = 12.dp)
                }
            }
        }
    }
}

/**
 * Dialog for editing the safeguard notice text. When predefined messages are given, they replace
 * the free-text editor with a dropdown.
 */
@Composable
fun EditSafeguardNoticeDialog(
    safeguardNoticeText: String,
    safeguardNoticeOptions: List<String>,
    onEditSafeguardNoticeText: (String) -> Unit,
    onUpdateSafeguardNoticeRequest: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // All state and callbacks are forwarded unchanged, with onDismissRequest serving as
        // onCancel. The title uses the safeguard_notice string, not edit_safeguard_notice, and
        // indexWidth receives the theme's outline color.
        EditSafeguardNoticeContent(
            indexWidth = MaterialTheme.colorScheme.outline,
            title = stringResource(StringIds.safeguard_notice),
            options = safeguardNoticeOptions,
            selectedTitle = safeguardNoticeText,
            onEditSafeguardNoticeText = onEditSafeguardNoticeText,
            onCancel = onDismissRequest,
            onModify = onUpdateSafeguardNoticeRequest
        )
    }
}

/**
 * No-op callbacks mean the field keeps the fixed value given here.
 */
@Preview
@Composable
fun Preview_Edit_Safeguard_Notice_Dialog() {
    CoreUiSurface {
        EditSafeguardNoticeDialog(
            safeguardNoticeText = "",
            onEditSafeguardNoticeText = {},
            onUpdateSafeguardNoticeRequest = {},
            onDismissRequest = {}
        )
    }
}
