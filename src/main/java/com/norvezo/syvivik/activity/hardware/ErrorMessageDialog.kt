/*
 * Shows a modal warning dialog whenever the collected error message is not blank, and shows
 * nothing at all while it is blank. The message comes from IErrorState as Compose state, so a
 * change in the message recomposes this function and opens or closes the dialog. The dialog stacks
 * a header with an icon, a title and an underline, then the message body, then a single dismiss
 * action. The back or outside-tap dismissal and the button both call dismissError, and no state
 * inside this function hides the dialog.
 */
package com.norvezo.syvivik.activity.hardware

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.CoreUiSurface
import theme.LocalCoreUiTypography

@Composable
fun ErrorMessageDialog(errorState: IErrorState) {
    // The delegated read subscribes this composable to the state, so each new message value
    // triggers recomposition.
    val errorMessage by errorState.collectErrorAsState()
    // An empty or whitespace-only message counts as no error, so the dialog only closes once the
    // collected value becomes blank again.
    if (errorMessage.isNotBlank()) {
        // A back press or a tap outside uses the same dismissError call as the button, so both
        // ways of closing behave the same.
        Dialog(onDismissRequest = { errorState.dismissError() }) {
            // This colour is reused for the underline below, so the underline matches the icon
            // tint, which reads the same primary colour.
            val iconColor = MaterialTheme.colorScheme.primary
            val title = stringResource(StringIds.warning)

            CoreUiSurface(Modifier) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Header block: the icon and title row, with a divider under it, aligned to
                    // the start.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(top = 18.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The 40dp height fixes the header row, and the 12dp padding also sets
                        // where the divider starts.
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(40.dp)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(
                                12.dp,
                                Alignment.Start
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = rememberVectorPainter(Icons.Default.Warning),
                                contentDescription = "",
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Text(
                                text = title,
                                style = LocalCoreUiTypography.current.defaultDialogTitle
                            )
                        }

                        // The 12dp start inset lines the divider up with the header row's padding,
                        // and the 50dp end inset stops it short of the right edge.
                        SpaceComposables.UnderlinedDelineationSpace(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 12.dp,
                                    end = 50.dp
                                ),
                            thickness = 1.dp,
                            color = iconColor
                        )
                    }

                    // Body block: the message text is left-aligned inside a full-width column with
                    // 12dp padding on all sides.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = errorMessage
                            )
                        }
                    }

                    // Action block: the full width lets the button row push its contents to the
                    // end edge.
                    Column(
                        verticalArrangement = Arrangement.Bottom,
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // spacedBy with Alignment.End right-aligns the buttons, and the 32dp gap
                        // only matters if more than one button is present.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 26.dp),
                            horizontalArrangement = Arrangement.spacedBy(
                                32.dp,
                                Alignment.End
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Buttons.DialogActionButton(
                                text = stringResource(StringIds.dismiss),
                                onClick = { errorState.dismissError() },
                            )
                        }

                        // Leaves a 12dp gap under the button so it does not touch the dialog's
                        // bottom edge.
                        SpaceComposables.ColumnSpace(12.dp)
                    }
                }
            }
        }
    }
}
