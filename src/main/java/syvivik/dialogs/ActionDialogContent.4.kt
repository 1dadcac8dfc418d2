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
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography
import ui.icons.DrawableIds

/**
 * The body text and its semantics tag are fixed to the expired-meter wording, whatever message is
 * passed. Only the title and divider colour vary.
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
                // The icon is capped at 26dp wide, so a large drawable cannot push the message
                // aside.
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
            // The end inset of 50dp leaves the divider shorter than the title row on the right.
            Space.UnderlinedDelineationSpace(
                color = color,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                thickness = 1.dp,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
        ) {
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
            // The only child fills the full width, so the End alignment has no effect and the
            // inner Row centres the button.
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 32.dp, alignment = Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                ) {
                    // The OK button is the only way to close the dialog from inside its content.
                    Buttons.DialogActionButton(
                        text = stringResource(StringIds.ok),
                        semantics = ScheduleExpiredOkSemantics,
                        onClick = onOK,
                    )
                }
            }
        }
    }
}
