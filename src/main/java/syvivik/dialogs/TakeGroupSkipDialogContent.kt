/*
 * Draws the body of the group-skip dialog from top to bottom: a title with a short underline, a
 * summary sentence built from the group size, and a right-aligned stack of three buttons. Each
 * button only invokes one passed callback: skip all, skip the current item, or go back. No state
 * is kept here, so closing the dialog after a choice is left to the caller.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography
import theme.CoreUiSurface

@Composable
internal fun TakeGroupSkipDialogContent(
    groupSkipAction: OptionalAction.GroupSkip,
    onTakeGroupSkip: () -> Unit,
    onTakeSingleSkip: () -> Unit,
    onDismiss: () -> Unit
) {
    val title = stringResource(StringIds.group_skip_dialog_title)
    // The theme's primary color, read in composable scope and passed to the underline below as its
    // line color.
    val lineColor = MaterialTheme.colorScheme.primary
    CoreUiSurface(Modifier) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                Modifier
                    .wrapContentHeight()
                    .padding(top = 18.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                // The header row has a fixed 40dp height and 12dp side padding, which matches the
                // underline's 12dp start inset, so the title and the line begin at the same x
                // position.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        style = LocalCoreUiTypography.current.defaultDialogTitle
                    )
                }
                // Draws a 1dp line in lineColor; the 50dp end padding against the 12dp start keeps
                // the line short of the right edge.
                SpaceComposables.UnderlinedDelineationSpace(
                    Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                    1.dp,
                    lineColor
                )
            }
            Row(
                Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // sizeIncludingCurrent fills the format argument of group_skip_dialog_summary, so
                // the sentence shows the count exactly as the action reports it.
                Text(
                    text = stringResource(
                        StringIds.group_skip_dialog_summary,
                        groupSkipAction.sizeIncludingCurrent
                    ),
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End)
                ) {
                    // fillMaxWidth together with Alignment.End pushes every button to the right
                    // edge, stacked with 1dp gaps and packed toward the bottom.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.Bottom)
                    ) {
                        // Buttons appear top to bottom as skip all, skip current, go back; each
                        // one sets Role.Button so accessibility services announce it as a button.
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.skip_all),
                            onClick = onTakeGroupSkip,
                            semantics = { role = Role.Button }
                        )
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.skip_current_meter),
                            onClick = onTakeSingleSkip,
                            semantics = { role = Role.Button }
                        )
                        // Go back only calls onDismiss and triggers no skip.
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.go_back),
                            onClick = onDismiss,
                            semantics = { role = Role.Button }
                        )
                    }
                }
                // Leaves 12dp below the buttons so the last one does not touch the dialog's bottom
                // edge.
                SpaceComposables.ColumnSpace(12.dp)
            }
        }
    }
}
