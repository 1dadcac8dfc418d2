/*
 * Shows a modal dialog for editing a special instruction, and it keeps no state of its own. The
 * caller owns the text: each edit goes out through onEditSpecialInstructionText, and it only shows
 * up once the caller passes the new value back as specialInstructionText. Cancel, a back press and
 * a tap outside all call onDismissRequest. Modify calls onUpdateSpecialInstructionRequest, and the
 * dialog never hides itself, so the caller decides when it closes.
 */
package syvivik.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.SemanticsKeys
import core.ui.R
import theme.LocalCoreUiColors
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import theme.CoreUiSurface

/**
 * The composable shows whenever it is in the composition, so callers hide it by no longer calling
 * it, usually from their dismiss and update handlers.
 */
@Composable
public fun EditSpecialInstructionDialog(
    specialInstructionText: String,
    onEditSpecialInstructionText: (String) -> Unit,
    onUpdateSpecialInstructionRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The platform dialog sends back presses and outside taps to the same callback that the Cancel
    // button uses.
    Dialog(onDismissRequest = onDismissRequest) {
        // The title is looked up inside the dialog content, so it follows the current locale on
        // each recomposition.
        val specialInstructionTitle =
            stringResource(StringIds.set_special_instruction)
        CoreUiSurface(
            modifier = Modifier
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The accent colour is read once here and handed only to the underline below the
                // header.
                val delineationColor = LocalCoreUiColors.current.accentYellow
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header row has a fixed 40dp height and 12dp side padding, and
                    // wrapContentWidth keeps it as wide as the icon and title need.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(40.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 12.dp,
                            alignment = Alignment.Start
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon width is capped at 26dp so a large drawable can't push the
                        // title aside, and the title next to it carries the label.
                        Image(
                            painter = painterResource(id = R.drawable.ic_special_instruction),
                            contentDescription = "",
                            modifier = Modifier.widthIn(max = 26.dp)
                        )
                        Text(
                            text = specialInstructionTitle,
                            style = LocalCoreUiTypography.current
                                .defaultDialogTitle
                        )
                    }
                    // The 12dp start inset lines the underline up with the header padding, and the
                    // 50dp end inset keeps it short of the right edge.
                    SpaceComposables.UnderlinedDelineationSpace(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 12.dp,
                                end = 50.dp
                            ),
                        thickness = 1.dp,
                        color = delineationColor
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The input limits and text style come from composition locals, so whatever
                    // theme wraps the dialog decides them.
                    val commentConstraints = LocalCoreUiInputConstraints.current
                        .specialInstruction
                    val textStyle = LocalCoreUiTypography.current
                        .commentInputTextStyle
                    // onValueChange goes straight to the caller and there is no local copy, so if
                    // the caller drops updates the field keeps showing the old text. The debug
                    // semantics key lets tests find this field.
                    FormInput.TextInput(
                        specialInstructionText,
                        textInputConstraint = commentConstraints,
                        textStyle = textStyle,
                        onValueChange = onEditSpecialInstructionText,
                        debugSemantics = {
                            set(SemanticsKeys.EditSpecialInstructionText, Unit)
                        }
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // spacedBy with End alignment pushes both buttons to the right edge with a
                    // 32dp gap, inside 26dp side padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 32.dp,
                            alignment = Alignment.End
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel shares onDismissRequest with outside taps, so the caller can't
                        // tell the two apart.
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.cancel),
                            onClick = onDismissRequest,
                        )
                        // Modify only reports the request and does not close the dialog; the
                        // semantics key marks it for test lookups.
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.modify),
                            onClick = onUpdateSpecialInstructionRequest,
                            semantics = {
                                set(SemanticsKeys.EditSpecialInstructionConfirm, Unit)
                            },
                        )
                    }
                    // Adds 12dp of space under the buttons so they don't sit against the dialog's
                    // bottom edge.
                    SpaceComposables.ColumnSpace(height = 12.dp)
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview_Edit_Special_Instruction_Dialog() {
    CoreUiSurface {
        // The preview uses empty text and no-op callbacks, so it shows only the layout, and typing
        // in it changes nothing.
        EditSpecialInstructionDialog(
            specialInstructionText = "",
            onEditSpecialInstructionText = { },
            onUpdateSpecialInstructionRequest = { },
            onDismissRequest = { }
        )
    }
}
