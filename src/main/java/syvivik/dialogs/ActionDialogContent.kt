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
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import ui.icons.DrawableIds
import ui.theme.LocalCoreUiInputConstraints
import ui.theme.LocalCoreUiTypography

/**
 * Title row, underline, one text input, then Cancel and Modify buttons. No state lives here: the
 * input always shows commentText, and edits are only reported through
 * onEditSpecialInstructionText, so the caller must pass the new text back.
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
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            // The fixed 40dp height keeps the icon (at most 26dp wide) and the title on one
            // vertically centred line.
            Row(
                Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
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

            // The underline starts in line with the title row's 12dp inset, but its 50dp end
            // padding stops it well short of the right edge.
            DialogContent.UnderlinedDelineationSpace(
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
            FormInput.TextInput(
                value = commentText,
                requestedCharacterSpacing = LocalCoreUiInputConstraints.current.specialInstruction,
                testTag = remember { SpecialInstructionTextSemantics },
                textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                onInputResult = onEditSpecialInstructionText
            )
        }
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Buttons.DialogActionButton(
                    buttonText = stringResource(id = StringIds.cancel),
                    onButtonPressed = onCancel)

                val modifyButtonText = stringResource(StringIds.modify)

                Buttons.DialogActionButton(
                    buttonText = modifyButtonText,
                    onButtonPressed = onModify,
                    semantics = remember { SpecialInstructionConfirmSemantics })
            }
            DialogContent.VerticalSpace(12.dp)
        }
    }
}
