/*
 * Draws a dialog that reports how a reading finished. The constructor takes a colour, two status
 * flags, a reading state and a confirm callback, and invoke() lays them out inside a CoreUiSurface
 * in three stacked parts: a header row with a status icon and title above an underline, a body
 * message, and an OK button. hasErrors is checked before hasPartialFailure in both the header and
 * the body, so if both flags are true only the error variant is drawn. If neither flag is set, the
 * success variant is drawn. The body reads message, failedMidsThisRun, readCount and totalCount
 * from the state each time it composes.
 */
package quanoren

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import resources.DrawableResources
import theme.CoreUiSurface

/**
 * All inputs are fixed at construction, so showing a different result means building a new
 * instance. The class holds no Compose state of its own.
 */
class RenviTiaResultDialog(
    private val color: Color,
    private val hasErrors: Boolean,
    private val state: RenviTiaReadingState,
    private val hasPartialFailure: Boolean,
    private val onConfirm: () -> Unit
) {

    /**
     * Declared as an operator so a caller can compose an instance as dialog(), the same way it
     * would call a composable function.
     */
    @Composable
    operator fun invoke() {
        // Resolved before the surface because stringResource must be called from a composable
        // context. The same title is used for all three outcomes.
        val title = stringResource(StringIds.amr_group)

        CoreUiSurface(Modifier) {
            // Typography and colours are read from composition locals at this point in the tree,
            // inside the surface's content lambda.
            val uiTypography = LocalCoreUiTypography.current
            val uiColors = LocalCoreUiColors.current

            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top

            ) {

                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {


                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(40.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The first true branch wins. Errors outrank partial failure, and the
                        // success image appears only when both flags are false.
                        when {
                            hasErrors -> {
                                Icon(
                                    imageVector = Icons.Default.Warning,
                                    contentDescription = "Error",
                                    modifier = Modifier.size(26.dp),
                                    tint = uiColors.errorRed
                                )
                            }
                            // The icon is the same warning icon as the error case. Only the tint
                            // and the content description tell the two apart.
                            hasPartialFailure -> {
                                Icon(
                                    imageVector = Icons.Default.Warning,
                                    contentDescription = "Partial failure",
                                    modifier = Modifier.size(26.dp),
                                    tint = uiColors.accentYellow
                                )
                            }
                            else -> {
                                // The success case uses a drawable rather than a vector icon and
                                // is sized 28dp, slightly larger than the 26dp warning icons.
                                Image(
                                    painter = painterResource(DrawableResources.green_circle_check),
                                    contentDescription = "Success",
                                    modifier = Modifier.size(28.dp)
                                )
                            }
                        }

                        Text(title, style = uiTypography.defaultDialogTitle)
                    }

                    // This is the only place the constructor colour is used. The 1dp line starts
                    // 12dp in from the left and stops 50dp short of the right edge.
                    SpaceComposables.UnderlinedDelineationSpace(
                        Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                        1.dp,
                        color
                    )
                }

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
                        val style = uiTypography.meterInfoText

                        when {
                            hasErrors -> {
                                // A null message becomes an empty string, and ifBlank then swaps
                                // in the generic error text. For example, both null and a message
                                // of just spaces show the error_reading string.
                                val message = state.message ?: ""
                                Text(
                                    message.ifBlank { stringResource(StringIds.error_reading) },
                                    style = style
                                )
                            }
                            hasPartialFailure -> {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        stringResource(StringIds.amr_group_reading_failed),
                                        style = style
                                    )
                                    // Show count of meters that didn't respond
                                    val notRespondedCount = state.failedMidsThisRun.size
                                    // With an empty failedMidsThisRun the body shows only the
                                    // generic failure line. With 3 entries a second line is added,
                                    // formatted with 3.
                                    if (notRespondedCount > 0) {
                                        Text(
                                            stringResource(StringIds.meters_did_not_respond, notRespondedCount),
                                            style = style
                                        )
                                    }
                                }
                            }
                            else -> {
                                // readCount and totalCount fill the string's format arguments in
                                // that order; for example, 5 and 8 are passed as the first and
                                // second arguments.
                                Text(
                                    stringResource(StringIds.amr_group_result_success, state.readCount, state.totalCount),
                                    style = style
                                )
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Using spacedBy with Alignment.End pushes the single button to the right
                    // edge, inset 26dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The callback is passed straight through. The dialog keeps no state, so
                        // whatever happens after the press is left to onConfirm.
                        Buttons.DialogActionButton(
                            stringResource(StringIds.ok),
                            onConfirm
                        )
                    }

                    // Adds 12dp of space below the button row so the button does not sit against
                    // the bottom of the surface.
                    SpaceComposables.ColumnSpace(12.dp)

                }
            }
        }
    }
}
