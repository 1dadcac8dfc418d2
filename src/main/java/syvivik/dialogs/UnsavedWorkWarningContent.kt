/*
 * Builds the body of a warning about unsaved changes as three stacked sections in one horizontally
 * centred column. The first is a header row with a warning icon and the given title, underlined by
 * a divider in the passed colour. The second is a two-line message taken from string resources.
 * The third is a right-aligned row of Keep and Discard text buttons. It holds no state: each
 * button only invokes the callback passed in, so closing the dialog or dropping the work is left
 * to the caller.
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
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds
import theme.LocalCoreUiTypography

/**
 * The primary colour is used only for the divider under the title. The icon takes its tint from
 * the theme directly, so the two can differ if a caller passes another colour.
 */
@Composable
internal fun UnsavedWorkWarningContent(
    primary: Color,
    title: String,
    onKeep: () -> Unit,
    onDiscard: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Header block with 18dp of space above it; it fills the width so the divider below can
        // span it.
        Column(
            Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The fixed 40dp height keeps the icon and title on one vertically centred line, 12dp
            // apart.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    rememberVectorPainter(
                        Icons.Default.Warning
                    ),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.primary
                )

                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }

            // The 50dp end padding against 12dp at the start makes the underline stop short of the
            // right edge.
            SpaceComposables.UnderlinedDelineationSpace(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                thickness = 1.dp,
                color = primary
            )
        }

        // Message block, padded 12dp on every side from the header and the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The first message line is semi-bold to set it apart from the second line, which
                // uses the same text style.
                Text(
                    text = stringResource(StringIds.changes_have_been_made),
                    fontWeight = FontWeight.SemiBold,
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )

                Text(
                    text = stringResource(StringIds.confirm_discard_changes),
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End packs both buttons against the right edge, 32dp apart,
            // with 26dp inset from each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, alignment = Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keep comes before Discard, so Discard sits rightmost.
                Buttons.TextButtonPrimaryInline(
                    text = stringResource(StringIds.keep),
                    onClick = onKeep
                )

                Buttons.TextButtonPrimaryInline(
                    text = stringResource(StringIds.discard),
                    onClick = onDiscard
                )
            }

            // Leaves 12dp of space below the buttons.
            SpaceComposables.ColumnSpace(height = 12.dp)
        }
    }
}
