/*
 * Lays out a dialog body as three stacked sections: an icon-and-title header over an underline, a
 * body text block, and a bottom row with a single OK button. The caller supplies the title, the
 * body text and the callback. Pressing the button calls onActionConfirm directly, so closing the
 * dialog or acting on the confirmation is up to that callback. Colors and text styles come from
 * the current theme's color scheme and typography locals.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.ui.R as UiR
import com.norvezo.ui.containers.CoreUiSpace
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import theme.LocalCoreUiTypography
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Container with title and content scaffold, and a primary action button
 */
@Composable
fun ActionDialogContent(
    title: String,
    content: String,
    onActionConfirm: () -> Unit
) {
    // Read once so the underline follows the active color scheme's outline color.
    val lineColor = MaterialTheme.colorScheme.outline

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 18dp top padding separates the header from the dialog's top edge.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The 40dp height is fixed, so the header height does not change with the title's font
            // size.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_special_instruction),
                    contentDescription = "",
                    modifier = Modifier.widthIn(max = 26.dp)
                )

                Text(text = title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }

            // The end padding is 50dp against a 12dp start, so the underline stops short of the
            // right edge while lining up with the title's left inset.
            CoreUiSpace.UnderlinedDelineationSpace(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                size = 1.dp,
                color = lineColor
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // maxLines limits the body to 15 lines, which matters for long text such as the
            // preview's repeated instructions.
            CoreText.BodyText(
                text = content,
                modifier = Modifier.debugSemantics(properties = {}),
                style = LocalCoreUiTypography.current.defaultDialogContent,
                maxLines = 15
            )
        }

        // The outer action row arranges toward the end, but its only child fills the width and
        // centers the button, so the button sits centered between the 26dp side paddings.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Action button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keeps the button at least 50dp tall
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is the shared OK string from the UI library, so every dialog using
                    // this content shows the same button text.
                    Buttons.DialogActionButton(
                        text = stringResource(id = UiR.string.ok),
                        onClick = onActionConfirm,
                        semantics = { }
                    )
                }
            }

            // Leaves 12dp below the button so it does not touch the dialog's bottom edge.
            CoreUiSpace.VerticalSpace(12.dp)
        }

    }
}
