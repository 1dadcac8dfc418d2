/*
 * Builds the dialog body as a @Composable lambda, not as a composable function, so the caller
 * decides where and when it is composed. An outer centered column stacks three blocks from top to
 * bottom: the warning header with its divider, the zone description, and the button row. The
 * function keeps no state of its own. The only way out of the dialog from this content is the
 * onDismiss callback, which is wired to the OK button.
 */
package com.norvezo.reader.bravarix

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.SafeguardZone
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.containers.Space
import app.ids.StringIds
import theme.LocalCoreUiTypography

/**
 * Content of the safeguard zone action dialog: a warning header with the title,
 * the zone description and a single OK button that dismisses the dialog.
 */
internal fun bravaRixActionDialogContent(
    dividerColor: Color,
    title: String,
    iconColor: Color,
    zone: SafeguardZone,
    onDismiss: () -> Unit,
): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header block fills the width and has 18dp of top padding; its children are start-aligned
        // so the icon and title sit on the left.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The fixed 40dp height keeps the header row the same height whatever the title
            // typography is; the icon and title are spaced 12dp apart.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is null, so accessibility services skip the icon and
                // only the title text is announced.
                Icon(Icons.Default.Warning, null, tint = iconColor)
                Text(title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }
            // The divider is inset 12dp on the left to match the header row padding and 50dp on
            // the right, so it stops short of the far edge; it is 1dp thick.
            Space.UnderlinedDelineationSpace(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                1.dp,
                dividerColor,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because the text fills the row's width, the row's centered arrangement leaves no
            // free space and does not move it.
            Text(
                zone.description,
                modifier = Modifier.fillMaxWidth(),
                style = LocalCoreUiTypography.current.meterInfoText,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // spacedBy with Alignment.End pushes the single button to the right edge; the 32dp gap
            // only applies between buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Buttons.DialogActionButton(stringResource(StringIds.ok), onDismiss)
            }
            // Adds 12dp of space below the button row.
            Space.ColumnSpace(12.dp)
        }
    }
}
