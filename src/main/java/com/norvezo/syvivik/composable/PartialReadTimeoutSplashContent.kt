/*
 * Lays out the full-screen partial-read timeout splash. It has a nearly opaque background that
 * swallows clicks, a centred block with an alarm icon, a title and a message, and a primary close
 * button that calls onDismissRequest. Only screenHeightDp changes the layout, by choosing the gap
 * between the block and the button.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import ui.icons.DrawableIds
import app.ids.StringIds
import theme.LocalCoreUiTypography

@Composable
internal fun PartialReadTimeoutSplashContent(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    screenHeightDp: Int,
) {
    // The spacing sits between the two children, the text block and the button. For example, 800
    // dp gives a 100 dp gap, while exactly 600 gives 40 dp because the check is strict.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background.copy(
                    alpha = 0.95f
                )
            )
            .clickable {
                // Consumes clicks so they don't reach the content beneath the splash
            },
        verticalArrangement = Arrangement.spacedBy(
            if (screenHeightDp > 600) 100.dp else 40.dp,
            alignment = Alignment.Top
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 26 dp spacer adds to the 40 dp top padding, so the icon starts 66 dp below the
            // top.
            Space.ColumnSpace(26.dp)
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.alarm_clock),
                contentDescription = null,
                modifier = Modifier.size(size = 56.dp)
            )
            Space.ColumnSpace(16.dp)
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(fraction = 0.9f),
                color = MaterialTheme.colorScheme.primary,
                style = LocalCoreUiTypography.current.alertTitleStyle,
                textAlign = TextAlign.Center
            )
            Space.ColumnSpace(8.dp)
            // The message is cut off after five lines, while the title has no line limit. Both
            // take 90% of the width.
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(fraction = 0.9f),
                style = LocalCoreUiTypography.current.alertTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 5
            )
        }
        // Closing only calls onDismissRequest, so hiding the splash is up to the caller, which
        // must set visible to false.
        Buttons.BlockTextButtonPrimary(
            text = stringResource(id = StringIds.close),
            onClick = { onDismissRequest() }
        )
    }
}
