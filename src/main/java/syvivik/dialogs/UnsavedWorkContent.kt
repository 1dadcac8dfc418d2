/*
 * Draws the body of an unsaved-changes warning: a header row with a warning icon and the caller's
 * title, a divider line in the caller's colour, two fixed message lines, and a right-aligned pair
 * of keep and discard text buttons. It holds no state of its own. Each button only invokes the
 * matching callback passed in, so what keeping or discarding means, and closing any surrounding
 * dialog, is left to the caller. The pieces stack in one column in the order header, message,
 * buttons.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds
import theme.LocalCoreUiTypography

/**
 * The title is shown as given and delineationColor only colours the divider. The two callbacks are
 * passed straight to the buttons and are never called anywhere else.
 */
@Composable
fun UnsavedWorkContent(
    delineationColor: Color,
    title: String,
    onKeepWorkRequest: () -> Unit,
    onDiscardWorkRequest: () -> Unit,
    ) {

        Column(horizontalAlignment = Alignment.CenterHorizontally) {

                // Title line followed by the underlined delineation
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The row is 40dp tall and only as wide as the icon plus the title, with a
                    // 12dp gap between them, so a long title can push the row past its parent's
                    // width.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(40.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Warning),
                            contentDescription = "",
                            tint = MaterialTheme.colorScheme.primary,
                        )

                        Text(
                            style = LocalCoreUiTypography.current.defaultDialogTitle,
                            text = title)

                    }

                    // The 12dp start inset matches the header row's horizontal padding, so the
                    // line starts under the icon. The 50dp end inset stops it short of the right
                    // edge; the line is 1dp tall.
                    Space.UnderlinedDelineationSpace(
                        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                        height = 1.dp,
                        color = delineationColor )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {

                    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                        // Both message lines come from fixed string resources and ignore the title
                        // parameter. Only this first line is semi-bold.
                        Text(
                            text = stringResource(StringIds.changes_have_been_made),
                            fontWeight = FontWeight.SemiBold,
                            style = LocalCoreUiTypography.current.defaultDialogContent
                        )
                        Text(
                            style = LocalCoreUiTypography.current.defaultDialogContent,
                            text = stringResource(StringIds.confirm_discard_changes))
                    }
                }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally) {

                // spacedBy with Alignment.End packs both buttons against the right edge, inside
                // 26dp of side padding, with 32dp between them instead of spreading them across
                // the row.
                Row(
                    modifier =  Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(space = 32.dp, alignment = Alignment.End)) {

                    // Declared first, so Keep sits to the left of Discard.
                    Buttons.TextButtonPrimaryInline(
                        text = stringResource( StringIds.keep),
                        onClick = onKeepWorkRequest )

                    Buttons.TextButtonPrimaryInline(
                        text = stringResource( StringIds.discard),
                        onClick = onDiscardWorkRequest )
                }
            }

        }

}
