/*
 * Shows a modal special-instruction notice. DisplaySpecialInstructionDialog resolves the localized
 * title and the theme's special-instruction colour, then passes them, with the caller's text and
 * callback, to ActionDialogContent. ActionDialogContent lays out a header (icon, title and a
 * coloured underline), the body text and a single OK button. The dialog has no dismiss path of its
 * own, so it stays on screen until the caller stops composing it, normally from inside
 * onAcknowledge. The body text and the button carry semantics objects through the norvezo
 * semantics helpers.
 */
package syvivik.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import core.ui.ids.DrawableIds
import theme.CoreUiSurface
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun DisplaySpecialInstructionDialog(specialInstructionText: String, onAcknowledge: () -> Unit) {
    // The empty onDismissRequest ignores back presses and taps outside the dialog, so the OK
    // button is the only way out. The caller must stop composing this dialog when onAcknowledge
    // runs, or it stays open.
    Dialog(onDismissRequest = {}) {
        val specialInstruction = stringResource(StringIds.special_intruction)

        // The colour comes from the theme's composition local rather than from a parameter, so the
        // underline follows whatever colour scheme encloses the dialog.
        val specialInstructionColor =
            LocalCoreUiColors.current.specialInstructionColor

        ActionDialogContent(
            specialInstructionColor = specialInstructionColor,
            title = specialInstruction,
            body = specialInstructionText,
            onAction = onAcknowledge,
        )
    }
}

/**
 * Stateless layout for the dialog content: header, body and action row stacked from the top and
 * centred horizontally. It only renders its arguments and forwards the button click to onAction.
 */
@Composable
private fun ActionDialogContent(
    specialInstructionColor: Color,
    title: String,
    body: String,
    onAction: () -> Unit,
) {
    CoreUiSurface(Modifier) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 18.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // The fixed 40dp height keeps the header row a constant size, and both icon and
                // title are centred vertically within it.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        12.dp,
                        Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon width is capped at 26dp so a large drawable cannot push the title
                    // far to the right, and the row's 12dp spacing separates the two.
                    Image(
                        painter = painterResource(DrawableIds.ic_special_instruction),
                        contentDescription = "",
                        modifier = Modifier.widthIn(max = 26.dp)
                    )

                    Text(
                        text = title,
                        style = LocalCoreUiTypography.current.defaultDialogTitle,
                    )
                }

                // The underline uses the special-instruction colour. Its 50dp end padding against
                // a 12dp start means it stops short of the right edge instead of spanning the full
                // header.
                SpaceComposables.UnderlinedDelineationSpace(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 50.dp),
                    1.dp,
                    color = specialInstructionColor
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The body is requested at no more than 15 lines, which bounds the dialog height
                // for long instructions. The semantics object tags the body separately from the
                // title.
                CoreText.BodyText(
                    text = body,
                    modifier = Modifier
                        .debugSemantics(SpecialInstructionSemantics.instance),
                    style = LocalCoreUiTypography.current.defaultDialogContent,
                    maxLines = 15
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        32.dp,
                        Alignment.End
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // This row fills the width and centres the single OK button, and the 50dp
                    // minimum height keeps the action area from collapsing if the button is
                    // shorter.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 50.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.ok),
                            onClick = onAction,
                            semantics = AcknowledgeSemantics.instance,
                        )
                    }
                }
                // Leaves a 12dp gap so the button does not sit on the bottom edge of the surface.
                SpaceComposables.ColumnSpace(12.dp)
            }
        }
    }
}

/**
 * Design-time preview on a tall reference phone with a long, multi-sentence instruction, used to
 * check wrapping and the line cap. The acknowledge callback here does nothing.
 */
@Preview(device = "spec:id=reference_phone,shape=Normal,width=673,height=841,unit=dp,dpi=480")
@Composable
fun Preview_Special_Instruction_Dialog() {
    CoreUiSurface {
        DisplaySpecialInstructionDialog(
            specialInstructionText = "Postcodes currently affected by road works on the core network (due to diversion) include; CO2 7NA, CO2 7RB. This is not anticipated to affect specific customers but these postcodes should be considered affected until further notice.",
            onAcknowledge = {}
        )
    }
}
