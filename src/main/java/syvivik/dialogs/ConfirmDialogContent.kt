/*
 * Lays out a confirmation dialog's content as three stacked sections. The first is a header with
 * an error-tinted warning icon, the caller's title and an underline in lineColor. The second is a
 * fixed body message, and the third is a right-aligned row with dismiss and continue buttons. The
 * two callbacks go straight to the buttons, so the caller decides what each action does, and only
 * the continue button carries a semantics entry.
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
import androidx.compose.runtime.remember
import com.norvezo.ui.theme.semantics.SemanticsKeys
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import ids.R
import theme.LocalCoreUiTypography

@Composable
fun WarningDialogContent(
    title: String,
    lineColor: Color,
    onDismiss: () -> Unit,
    onContinue: () -> Unit
) {
    // Stacks header, body and buttons from the top and centers each one horizontally; sections
    // that fill the width are not moved by the centering.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title: warning icon and title text, underlined
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The height is fixed at 40dp, and the 12dp horizontal padding and 12dp spacing keep
            // the icon and title inset from the edge and apart from each other.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the theme's error color whatever lineColor the caller passes.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = "warning",
                    tint = MaterialTheme.colorScheme.error,
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }

            // The 50dp end padding stops the underline short of the right edge, while its start
            // lines up with the header row's 12dp inset.
            Space.UnderlinedDelineationSpace(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                height = 1.dp,
                color = lineColor,
            )
        }

        // Body
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // The text comes from a fixed resource rather than from title, so every caller
                // shows this same message; SemiBold is set on top of the banner style.
                Text(
                    text = stringResource(R.string.are_you_sure_you_want_to_delete_this_read),
                    fontWeight = FontWeight.SemiBold,
                    style = LocalCoreUiTypography.current.topBannerMessageTextStyle
                )
            }
        }

        // Buttons
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End packs both buttons against the right side, 26dp in from
            // the edge, with 32dp between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Buttons.DialogActionButton(stringResource(R.string.dismiss), onDismiss)
                // Only this button gets a semantics entry, which sets DialogContinueDeleteRead to
                // Unit.
                Buttons.DialogActionButton(
                    stringResource(R.string.continue_button),
                    onContinue,
                    semantics = { set(SemanticsKeys.DialogContinueDeleteRead, Unit) })
            }
            // Comes after the button row as the column's last child, so it sits below the actions.
            Space.ColumnSpace(12.dp)
        }
    }
}
