/*
 * Draws the content of a warning dialog about an expired meter: an icon and title header, a thin
 * divider line, a message body of up to 15 lines and one OK button. The three blocks are stacked
 * from top to bottom in one outer column on a CoreUiSurface. Nothing is stored between
 * recompositions. The only way out is the onConfirm callback, which runs when the OK button is
 * pressed.
 */
package syvivik.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.R
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import theme.CoreUiSurface

/**
 * Pressing OK calls onConfirm and does nothing else, so the caller decides what happens next, such
 * as closing the dialog.
 */
@Composable
fun ExpiredScheduleDialogContent(onConfirm: () -> Unit) {
    val warning: String = stringResource(StringIds.warning)
    // This colour is used only for the divider under the header, so changing the theme's
    // safeguardNoticeColor restyles that line alone.
    val safeguardNoticeColor = LocalCoreUiColors.current.safeguardNoticeColor

    CoreUiSurface(
        modifier = Modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The header row is fixed at 40dp tall with 12dp side padding, and the icon and
                // title sit 12dp apart, centred vertically.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The width limit stops the icon from growing wider than 26dp, whatever size
                    // the drawable is.
                    Image(
                        painter = painterResource(R.drawable.ic_special_instruction),
                        contentDescription = "",
                        modifier = Modifier.widthIn(max = 26.dp)
                    )

                    Text(
                        text = warning,
                        style = LocalCoreUiTypography.current.defaultDialogTitle
                    )
                }
                // The 12dp start padding lines the divider up with the header row's left padding.
                // The 50dp end padding makes the line stop short of the right edge.
                SpaceComposables.UnderlinedDelineationSpace(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 50.dp,
                        bottom = 0.dp
                    ),
                    thickness = 1.dp, color = safeguardNoticeColor
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // maxLines = 15 caps how tall the message can grow. The test tag
                // "meterExpiredMessage" lets UI tests find this text.
                CoreText.BodyText(
                    text = stringResource(StringIds.meter_expired_message),
                    modifier = Modifier.debugSemantics(properties = { testTag = "meterExpiredMessage" }),
                    style = LocalCoreUiTypography.current.defaultDialogContent,
                    maxLines = 15
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The inner row below fills the whole width and centres its content. Because it is
                // the only child, the 32dp spacing and End arrangement here have no visible
                // effect.
                Row(
                    modifier = Modifier
                        .fillMaxWidth().padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a minimum height of 50dp, the button area keeps that height even if the
                    // button itself is shorter.
                    Row(
                        Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                        Arrangement.Center,
                        Alignment.CenterVertically
                    ) {
                        Buttons.DialogActionButton(stringResource(StringIds.ok), onConfirm, semantics = { testTag = "dialogActionButton" })
                    }
                }
                // This adds a 12dp gap under the button row, at the bottom of the dialog.
                SpaceComposables.ColumnSpace(12.dp)
            }
        }
    }
}
