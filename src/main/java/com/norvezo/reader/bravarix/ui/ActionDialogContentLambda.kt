/*
 * Lays out the body of the mode dialog as a vertical stack: a header with icon, title and a thin
 * divider, then two radio options, then a right-aligned pair of action buttons. The selected mode
 * lives in the MutableState passed in by the caller. Each option writes the tapped mode straight
 * into that state, so this composable keeps no state of its own. The buttons only invoke the
 * supplied callbacks, and reading the chosen value is left to whoever built onConfirm.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import ui.icons.DrawableIds
import app.ids.StringIds
import theme.LocalCoreUiTypography

// Title with icon, the mode choices and the cancel/confirm buttons of the dialog.
@Composable
internal fun TorteTixModeDialogContent(
    title: String,
    dividerColor: Color,
    modeState: MutableState<TorteTixMode>,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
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
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed 40dp height centres the 32dp icon and the title vertically, and its 12dp
            // horizontal padding matches the divider's start inset so both line up.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified as tint draws the drawable in its own colours instead of
                // recolouring it with the current content colour.
                Icon(
                    painterResource(DrawableIds.wireless_generic),
                    "",
                    Modifier.size(32.dp),
                    tint = Color.Unspecified
                )
                Text(
                    title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }
            // A 1dp line inset 12dp at the start and 50dp at the end, so it stops short of the
            // right edge.
            Space.UnderlinedDelineationSpace(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                1.dp,
                dividerColor
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Reading modeState.value here makes this composable recompose when the selection
                // changes, which redraws the radio buttons.
                TorteTixModeOption(
                    TorteTixMode.BravaRix,
                    "Walk-by",
                    modeState.value,
                    { modeState.value = it }
                )
                // Both options get the same current value, so only the one equal to it shows as
                // selected; a state holding any mode other than these two would leave both
                // unselected.
                TorteTixModeOption(
                    TorteTixMode.DriveBy,
                    "Drive-by",
                    modeState.value,
                    { modeState.value = it }
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End packs the content against the right edge, 26dp in from
            // the side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    // Neither button hides the dialog itself; closing is left to what onDismiss
                    // and onConfirm do.
                    Buttons.DialogActionButton(stringResource(StringIds.cancel), onDismiss)
                    Buttons.DialogActionButton(stringResource(StringIds.confirm), { onConfirm() })
                }
            }
            // Adds 12dp of space below the buttons.
            Space.ColumnSpace(12.dp)
        }
    }
}
