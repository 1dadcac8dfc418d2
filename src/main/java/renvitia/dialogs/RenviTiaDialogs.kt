/*
 * Shows the outcome of a group read as a dialog built on ActionResultDialog. Two private extension
 * properties sort the reading state into fatal error or partial failure. The same split drives the
 * title, the header icon and the body text, so the three stay in step. The dialog's own dismiss
 * request and the OK button both call onDismiss.
 */
package renvitia.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds
import theme.LocalCoreUiTypography

/** The group read stopped on a fatal error. */
private val RenviTiaReadingState.isError: Boolean
    get() = status == RenviTiaReadingState.Status.Fatal

/** The group read finished with meters of the group still unread. */
private val RenviTiaReadingState.isPartialFailure: Boolean
    get() = status == RenviTiaReadingState.Status.Finished && readCount < totalCount

/**
 * Any state that is neither Fatal nor a Finished run with unread meters falls through to the
 * success title, icon and text, whatever its status.
 */
@Composable
fun RenviTiaResultDialog(state: RenviTiaReadingState, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        ActionResultDialog(
            dividerColor = Color(0xFFB0B0B0),
            title = when {
                state.isError -> "Reading failed"
                state.isPartialFailure -> "Partial result"
                else -> "Result"
            },
            isError = state.isError,
            isPartial = state.isPartialFailure,
            content = {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.SpaceAround) {
                    // Read once so that every branch below uses the same text style.
                    val meterInfoText = LocalCoreUiTypography.current.meterInfoText
                    when {
                        state.isError -> {
                            // A null message becomes empty, and an empty or whitespace-only
                            // message is replaced by the generic error string.
                            val msg = (state.message ?: "").ifBlank { stringResource(StringIds.error_reading) }
                            Text(msg, style = meterInfoText)
                        }
                        // Example: a Finished run with readCount 8 and totalCount 10 lands here.
                        // The second line appears only when failedMidsThisRun is non-empty, so a
                        // partial result can show just the first line.
                        state.isPartialFailure -> {
                            Column {
                                Text(
                                    stringResource(StringIds.amr_group_reading_failed),
                                    style = meterInfoText
                                )
                                if (state.failedMidsThisRun.isNotEmpty()) {
                                    Text(
                                        stringResource(
                                            StringIds.meters_did_not_respond,
                                            state.failedMidsThisRun.size
                                        ),
                                        style = meterInfoText,
                                    )
                                }
                            }
                        }
                        else -> {
                            // The success string receives readCount and totalCount as its format
                            // arguments.
                            Text(
                                stringResource(
                                    StringIds.amr_group_result_success,
                                    state.readCount,
                                    state.totalCount
                                ),
                                style = meterInfoText,
                            )
                        }
                    }
                }
            },
            buttons = {
                Buttons.DialogActionButton(stringResource(StringIds.ok), onDismiss)
            }
        )
    }
}
