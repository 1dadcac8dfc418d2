/*
 * Lays out the body of a confirmation dialog: a warning icon beside the given title, a divider in
 * the caller's color, a fixed question asking whether to proceed, and a right-aligned pair of
 * dismiss and continue buttons. It keeps no state. Each button calls the callback the caller
 * passes in, so closing the dialog and acting on the choice are left to the caller.
 */
package syvivik.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography

/**
 * Only the title, the divider color and the two actions vary between callers. The question and
 * both button labels come from string resources.
 */
@Composable
internal fun ActionDialogContent(
    dividerColor: Color,
    title: String,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
) {
    // Surface supplies the themed background and content color behind the whole dialog body.
    Surface {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title row with the divider underneath
            Column(
                modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                // The row has a fixed 40dp height, with the icon and title centred vertically and
                // placed 12dp apart from the left. wrapContentWidth lets the row size to its
                // content.
                Row(
                    modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon takes the theme's primary color, not dividerColor, so the two can
                    // differ.
                    Icon(Icons.Default.Warning, "warning", tint = MaterialTheme.colorScheme.primary)
                    Text(title, style = LocalCoreUiTypography.current.defaultDialogTitle)
                }

                // The divider starts 12dp from the left, matching the title row's padding, and
                // stops 50dp short of the right edge. It receives 1.dp and the caller's color.
                Space.UnderlinedDelineationSpace(
                    Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                    1.dp,
                    dividerColor,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceAround,
                ) {
                    // This text is the same for every caller, so only the title above shows which
                    // action is being confirmed.
                    Text(
                        text = stringResource(StringIds.are_you_sure_you_want_to_proceed),
                        fontWeight = FontWeight.SemiBold,
                        style = LocalCoreUiTypography.current.defaultDialogContent,
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Arrangement.End pushes both buttons to the right edge with 32dp between them,
                // which leaves dismiss to the left of continue.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    with(Buttons) {
                        DialogActionButton(stringResource(StringIds.dismiss), onDismiss)

                        val continueText = stringResource(StringIds.continue_button)
                        DialogActionButton(continueText, onContinue, semantics = { })
                    }
                }
                // Leaves 12dp below the buttons so they do not sit on the bottom edge of the
                // surface.
                Space.VerticalSpace(12.dp)
            }
        }
    }
}
