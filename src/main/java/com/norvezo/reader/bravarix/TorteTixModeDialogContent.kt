/*
 * Renders the body of a mode-choice dialog as one Compose column: a header with an icon, the title
 * and a coloured underline, then two mode options, then cancel and confirm buttons. The options
 * read selectedMode and write back into it, so picking one recomposes them with the new value.
 * Cancel and confirm only call back into the caller, which owns closing the dialog and applying
 * the choice.
 */
package com.norvezo.reader.bravarix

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

/**
 * Content of the dialog that lets the user choose between walk-by and drive-by reading.
 */
internal class TorteTixModeDialogContent(
    private val color: Color,
    private val title: String,
    private val activity: BravaRixActivity,
    private val selectedMode: MutableState<TorteTixMode>,
    private val onCancel: () -> Unit,
    private val onConfirm: (TorteTixMode) -> Unit,
    private val confirmMode: MutableState<TorteTixMode>,
) {
    /**
     * As an invoke operator, a caller writes TorteTixModeDialogContent(...)() inside a composable.
     * Every field is fixed at construction; only the two MutableState values change between
     * recompositions.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title row with icon, followed by the underline
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 18.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty content description is passed. Color.Unspecified as the tint draws
                    // the drawable in its own colours instead of recolouring it.
                    Icon(
                        painterResource(DrawableIds.wireless_generic),
                        "",
                        Modifier.size(32.dp),
                        Color.Unspecified,
                    )
                    // The style comes from a composition local, so the title follows whatever
                    // LocalCoreUiTypography value an enclosing theme provides.
                    val defaultDialogTitle = LocalCoreUiTypography.current.defaultDialogTitle
                    Text(title, style = defaultDialogTitle)
                }
                // The underline is 1dp thick in the constructor's color, inset 12dp at the start
                // and 50dp at the end.
                Space.UnderlinedDelineationSpace(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 50.dp),
                    1.dp,
                    color,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Reading selectedMode.value here ties this scope to that state. Tapping
                    // Drive-by stores TorteTixMode.DriveBy, and both option calls then rerun with
                    // DriveBy as the current value.
                    activity.TorteTixModeOption(
                        TorteTixMode.BravaRix,
                        "Walk-by",
                        selectedMode.value,
                        { selectedMode.value = it },
                    )
                    activity.TorteTixModeOption(
                        TorteTixMode.DriveBy,
                        "Drive-by",
                        selectedMode.value,
                        { selectedMode.value = it },
                    )
                }
            }
            // Action buttons aligned at the bottom end
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // spacedBy with Alignment.End packs the content against the end edge, 26dp in from
                // each side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This inner Row is the outer Row's only child, so the 32dp spacing never
                    // falls between the two buttons; they sit directly next to each other.
                    Row {
                        Buttons.DialogActionButton(stringResource(StringIds.cancel), onCancel)
                        // confirmMode.value is read inside the lambda, so the value passed to
                        // onConfirm is the one held at click time, not at composition.
                        Buttons.DialogActionButton(stringResource(StringIds.confirm), { onConfirm(confirmMode.value) })
                    }
                }
            }
            // Leaves a 12dp gap below the buttons at the bottom of the dialog.
            Space.ColumnSpace(12.dp)
        }
    }
}
