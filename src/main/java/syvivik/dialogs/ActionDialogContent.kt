/*
 * Builds the bodies of four dialog variants as overloads of one composable, all with the same
 * three-part layout. At the top is a header with an icon, a title and a 1dp underline in the
 * caller's colour; below it is a padded middle section; at the bottom is a row of action buttons
 * pushed toward the end edge. The overloads differ in what fills the middle (an editable field, a
 * fixed resource message or the caller's description) and in their buttons. None keeps state: text
 * and clicks arrive as parameters and leave through callbacks, and the caller supplies the
 * surrounding dialog window.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import ui.icons.DrawableIds
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import androidx.compose.foundation.layout.heightIn
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import com.norvezo.ui.theme.semantics.SemanticsKeys
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * Text-editing overload, chosen by its six-parameter list: commentText fills the input, title
 * fills the header, and the cancel and modify buttons call back out.
 */
@Composable
fun ActionDialogContent(
    delineationColor: Color,
    title: String,
    commentText: String,
    onEditSpecialInstructionText: (String) -> Unit,
    onCancel: () -> Unit,
    onModify: () -> Unit,
) {
    // Stacks header, input and buttons from the top and centres any child narrower than the
    // dialog.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Header block sits 18dp below the top edge and is full width, so the underline beneath
        // the title can stretch across it.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            // The fixed 40dp height keeps the header the same height whatever the title style, and
            // the 12dp gap separates icon from title.
            Row(
                Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Capped at 26dp wide so a large drawable cannot crowd the title.
                Image(
                    painter = painterResource(id = DrawableIds.ic_special_instruction),
                    contentDescription = "",
                    modifier = Modifier.widthIn(max = 26.dp),
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle,
                )
            }

            // Inset 12dp from the start to line up with the header padding and 50dp from the end
            // so it stops short of the edge; the positional 1.dp is its height.
            Space.UnderlinedDelineationSpace(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                1.dp,
                color = delineationColor
            )
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field shows commentText as passed in and reports each edit through
            // onEditSpecialInstructionText, so the caller holds the text state; input limits come
            // from the specialInstruction entry of LocalCoreUiInputConstraints.
            FormInput.TextInput(
                value = commentText,
                textInputConstraint = LocalCoreUiInputConstraints.current.specialInstruction,
                debugSemantics = { set(SemanticsKeys.EditSpecialInstructionText, Unit) },
                textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                onValueChange = onEditSpecialInstructionText
            )
        }
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End packs the buttons against the end edge with 32dp between
            // them. Because cancel is placed first, modify ends up at the far end.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Buttons.DialogActionButton(
                    text = stringResource(id = StringIds.cancel),
                    onClick = onCancel)

                // The modify button also carries the EditSpecialInstructionConfirm semantics key,
                // which cancel lacks.
                val modifyButtonText = stringResource(StringIds.modify)

                Buttons.DialogActionButton(
                    text = modifyButtonText,
                    onClick = onModify,
                    semantics = { set(SemanticsKeys.EditSpecialInstructionConfirm, Unit) })
            }
            Space.VerticalSpace(12.dp)
        }
    }
}

/**
 * Acknowledgement overload: message is shown as the header title, while the body always shows the
 * meter_expired_message resource, so only the heading varies between callers.
 */
@Composable
fun ActionDialogContent(
    color: Color,
    message: String,
    onOK: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    space = 12.dp,
                    alignment = Alignment.Start,
                ),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
            ) {
                Image(
                    painter = painterResource(DrawableIds.ic_special_instruction),
                    contentDescription = "",
                    modifier = Modifier.widthIn(max = 26.dp),
                )
                Text(
                    text = message,
                    style = LocalCoreUiTypography.current.defaultDialogTitle,
                )
            }
            // Named arguments give the same 1dp underline with a 12dp/50dp inset as the other
            // overloads.
            Space.UnderlinedDelineationSpace(
                color = color,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                height = 1.dp,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
        ) {
            // Body text is fixed to meter_expired_message and tagged through debugSemantics with
            // ScheduleExpiredTextSemantics.
            CoreText.BodyText(
                text = stringResource(StringIds.meter_expired_message),
                modifier = Modifier.debugSemantics(ScheduleExpiredTextSemantics),
                style = LocalCoreUiTypography.current.defaultDialogContent,
            )
        }
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 32.dp, alignment = Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
            ) {
                // This inner full-width row uses Center arrangement, which overrides the outer End
                // packing, so the single OK button is centred. Its 50dp minimum height keeps the
                // button area from shrinking below that.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                ) {
                    // OK runs onOK and carries the ScheduleExpiredTextOKButton key; no spacer
                    // follows in this overload.
                    Buttons.DialogActionButton(
                        text = stringResource(StringIds.ok),
                        semantics = { set(SemanticsKeys.ScheduleExpiredTextOKButton, Unit) },
                        onClick = onOK,
                    )
                }
            }
        }
    }
}

/**
 * Confirmation overload, told apart from the three-parameter one by its second callback. The title
 * sits beside a warning icon tinted with the theme's primary colour, and the body always shows
 * cancel_miu_configuration in semibold.
 */
@Composable
fun ActionDialogContent(color: Color, title: String, onDismiss: () -> Unit, onContinue: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
            ) {
                // The positional "warning" is the icon's content description.
                Icon(
                    Icons.Default.Warning,
                    "warning",
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle,
                )
            }
            // Positional arguments follow the order modifier, height, colour, as in the named
            // calls above.
            Space.UnderlinedDelineationSpace(
                Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                1.dp,
                color
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth().padding(12.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(StringIds.cancel_miu_configuration),
                    style = LocalCoreUiTypography.current.defaultDialogContent,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
            ) {
                // Positional arguments are text then click handler; with End packing, dismiss
                // comes first and continue sits at the far end. Only continue carries the
                // TakeConditionalSurvey key.
                Buttons.DialogActionButton(stringResource(StringIds.dismiss), onDismiss)
                Buttons.DialogActionButton(
                    stringResource(StringIds.continue_button),
                    onContinue, semantics = { set(SemanticsKeys.TakeConditionalSurvey, Unit) }
                )
            }
        }
    }
}

// Dialog body: title with warning icon, message text and a dismiss button.
@Composable
internal fun ActionDialogContent(
    underlineColor: Color,
    title: String,
    description: String,
    dismissActionProvider: () -> Unit
) {
    // One 12dp value sets the header padding, icon-title gap, underline start inset, body padding
    // and bottom spacer, so changing it moves all of them together.
    val spacing = 12.dp
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinted with the theme's error colour, where the confirmation overload uses
                // primary.
                Icon(
                    painter = rememberVectorPainter(Icons.Default.Warning),
                    contentDescription = "Icon",
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }
            Space.UnderlinedDelineationSpace(
                Modifier.fillMaxWidth().padding(start = spacing, end = 50.dp),
                1.dp,
                underlineColor
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the caller's description instead of a fixed resource, without extra font
                // weight.
                Text(
                    text = description,
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The only button; dismissActionProvider is handed over as its click handler
                // rather than called during composition.
                Buttons.DialogActionButton(
                    stringResource(StringIds.dismiss),
                    dismissActionProvider
                )
            }
            Space.VerticalSpace(spacing)
        }
    }
}
