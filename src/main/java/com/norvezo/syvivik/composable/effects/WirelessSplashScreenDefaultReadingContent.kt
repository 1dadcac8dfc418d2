/*
 * Shows a full-screen, nearly opaque overlay for a wireless radio reading when progress is
 * requested or a result exists. The overlay holds a status icon or spinner, a message, and the
 * actions that fit the current state. A result always wins over a progress event for the icon, the
 * text and the actions. Compact landscape screens get a side-by-side Row and all other screens get
 * a stacked Column; the two branches repeat the same logic, so a change to one usually needs the
 * same change in the other. Three dispatchers split the outgoing actions: cancelDispatcher for
 * Cancel, effectDispatcher for the timed follow-up after a non-fatal result, and fatalDispatcher
 * for Close and the transponder list.
 */
package com.norvezo.syvivik.composable.effects

import android.content.Intent
import android.content.res.Configuration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.syvivik.composable.CancelWirelessDialogSemantics
import com.norvezo.syvivik.composable.CloseWirelessDialogSemantics
import com.norvezo.syvivik.composable.DebugCloseWirelessSemantics
import com.norvezo.syvivik.composable.NoOpAction
import com.norvezo.syvivik.composable.NoOpDefaultAction
import com.norvezo.syvivik.composable.TransponderListWirelessReadingSemantics
import com.norvezo.syvivik.composable.WirelessProgressSemantics
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.syvivik.viewmodel.syvivik.DataInvalidation
import com.norvezo.syvivik.viewmodel.syvivik.IdleReadingAction
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import ui.icons.DrawableIds

import kotlinx.coroutines.delay

/**
 * Declared on AnimatedVisibilityScope so it can be called from an AnimatedVisibility content
 * block, though the body uses nothing from that scope. successOrCancelledUpdateDelay is passed
 * straight to delay, so it is in milliseconds.
 */
@Composable
internal fun AnimatedVisibilityScope.WirelessSplashScreenDefaultReadingContent(
    showProgress: Boolean,
    result: RadioOperationResult?,
    progressEvent: RadioProgressEvent?,
    successOrCancelledUpdateDelay: Long,
    cancelDispatcher: MeterReadingController,
    effectDispatcher: MeterReadingController,
    fatalDispatcher: MeterReadingController
) {
    // With showProgress false and result null, nothing is emitted at all. With showProgress true
    // but both result and progressEvent null, the overlay still appears, with no icon, an empty
    // message and no buttons.
    if (showProgress || result != null) {
        // Compact landscape screens place the actions beside the status instead of below it
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Both values come from the current Configuration, so a rotation or window resize
        // recomposes with the new values and can switch between the two layouts.
        val screenHeightDp = LocalConfiguration.current.screenHeightDp

        // Both conditions must hold. A landscape screen 420dp tall takes the Row. A landscape
        // screen 520dp tall, or any portrait screen, falls through to the Column below.
        if (isLandscape && screenHeightDp < 500) {
            // The 0.95 alpha background hides almost all of the screen beneath. The clickable with
            // a no-op handler consumes taps, so they do not reach the content under the overlay.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(onClick = NoOpAction),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The status column has weight 1.2 and the action column has weight 1, so the
                // status column takes 1.2/2.2, about 55%, of the width left after the 12dp gap.
                Column(
                    modifier = Modifier.weight(weight = 1.2f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Starts empty and is overwritten below only when a result or progress event
                    // exists, so with neither the title shows an empty string.
                    var text = ""
                    Column(
                        modifier = Modifier.padding(top = 40.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A result is checked before progressEvent, so a spinner never shows
                        // beside a finished result, even when progressEvent is also non-null.
                        when {
                            result != null -> {
                                when {
                                    // isSuccess is tested first, so a result flagged both ways
                                    // would show only the green check. When neither flag holds, no
                                    // image is drawn and only the spacer and text follow.
                                    result.isSuccess -> Image(
                                        imageVector = ImageVector.vectorResource(id = DrawableIds.green_circle_check),
                                        contentDescription = "Success",
                                    )

                                    result.isFatal -> Image(
                                        imageVector = ImageVector.vectorResource(id = DrawableIds.red_circle_x),
                                        contentDescription = "Error",
                                    )

                                    else -> {}
                                }
                            }

                            // Every progress event subtype shows the same indeterminate spinner;
                            // the subtype only changes the text and the buttons.
                            progressEvent != null -> {
                                Box(modifier = Modifier
                                    .size(100.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Fills the 100dp box minus 8dp of padding on each side, which
                                    // gives a centred spinner 84dp across.
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .fillMaxSize()
                                            .padding(8.dp),
                                    )
                                }
                            }

                            else -> {
                                // Nothing to show here
                            }
                        }

                        // The spacer is emitted even when no icon or spinner was drawn, so the
                        // text keeps the same 16dp offset in every state.
                        Space.ColumnSpace(height = 16.dp)

                        if (result != null) {
                            // OPERATION_COMPLETED maps to an empty string, so that state shows
                            // only whatever icon its flags select, above a blank title.
                            text = when (result.resultType) {
                                RadioResultType.READ_COMPLETED -> stringResource(id = StringIds.successful_read)
                                RadioResultType.OPERATION_COMPLETED -> ""
                                RadioResultType.CANCELLED -> stringResource(id = StringIds.itron_error_command_cancelled)
                                // The hard cast requires every result whose resultType is FATAL to
                                // be a RadioOperationResult.Fatal; any other class throws
                                // ClassCastException during composition.
                                RadioResultType.FATAL -> (result as RadioOperationResult.Fatal).message
                            }
                        } else if (progressEvent != null) {
                            // Reached only when result is null. Progress shows the event's own
                            // message, while Starting and Cancelling show fixed string resources.
                            text = when (progressEvent) {
                                is RadioProgressEvent.Starting -> stringResource(id = StringIds.reading_in_progress)
                                is RadioProgressEvent.Progress -> progressEvent.message
                                is RadioProgressEvent.Cancelling -> stringResource(id = StringIds.cancelling)
                            }
                        }

                        // The 100dp minimum height keeps the message area the same size when the
                        // text is empty or short. The 90% width leaves a side margin for the
                        // centred text.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(fraction = 0.9f)
                                .heightIn(min = 100.dp)
                                .debugSemantics(debugIdentifier = WirelessProgressSemantics),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // maxLines caps long Fatal or Progress messages at five lines.
                            Labels.MainTitle(
                                text = text,
                                textAlign = TextAlign.Center,
                                maxLines = 5
                            )
                        }
                    }
                }

                // Finally, the action bit
                Column(
                    modifier = Modifier.weight(weight = 1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The actions are limited to half of the action column's width and centred
                    // within it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(0.5f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This uses the same precedence as the status: a result's actions replace
                        // any progress actions.
                        when {
                            result != null -> {
                                when (result.resultType) {
                                    RadioResultType.READ_COMPLETED,
                                    RadioResultType.OPERATION_COMPLETED,
                                    RadioResultType.CANCELLED -> {
                                        // Keyed on result, so the delay restarts only when a
                                        // result not equal to the previous one arrives, not on
                                        // every recomposition. If this branch leaves composition
                                        // before the delay ends, the coroutine is cancelled and
                                        // nothing is dispatched.
                                        LaunchedEffect(result) {
                                            // With a value of 1500 the success or cancelled screen
                                            // stays for 1.5 seconds before the dispatch. A zero or
                                            // negative value dispatches without waiting.
                                            delay(successOrCancelledUpdateDelay)
                                            // No button is shown for these three result types, so
                                            // this timed dispatch on effectDispatcher is the only
                                            // action the overlay takes for them.
                                            effectDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                        }
                                    }

                                    // A fatal result starts no timer and stays on screen until the
                                    // user presses one of the buttons below.
                                    RadioResultType.FATAL -> {
                                        val context = LocalContext.current
                                        // The safe cast means a FATAL result of another class
                                        // counts as not missing the transponder instead of
                                        // throwing, unlike the hard cast used for the message.
                                        val transponderMissing =
                                            (result as? RadioOperationResult.Fatal)?.transponderMissing == true

                                        // Action buttons
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(8.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            // The transponder list button appears only for a Fatal
                                            // result flagged transponderMissing; Close is offered
                                            // for every fatal result.
                                            if (transponderMissing) {
                                                Buttons.OutlinedButtonPrimary(
                                                    label = stringResource(id = StringIds.title_transponder_list),
                                                    debugIdentifier = TransponderListWirelessReadingSemantics,
                                                    onClick = {
                                                        context.startActivity(Intent().apply {
                                                            // Targets the activity by its fully qualified class
                                                            // name inside this app's package, and startActivity
                                                            // throws ActivityNotFoundException if no such
                                                            // activity is declared. After the launch,
                                                            // IdleReadingAction is sent on fatalDispatcher, the
                                                            // same action that Close sends.
                                                            setClassName(
                                                                context.packageName,
                                                                "com.norvezo.reader.screens.transponders.TransponderListActivity",
                                                            )
                                                        })
                                                        fatalDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                                    },
                                                )
                                            }

                                            // Close only dispatches IdleReadingAction on
                                            // fatalDispatcher; it sends nothing on
                                            // cancelDispatcher.
                                            Buttons.BlockTextButtonPrimary(
                                                modifier = Modifier.debugSemantics(debugIdentifier = CloseWirelessDialogSemantics),
                                                text = stringResource(id = StringIds.close),
                                                onClick = {
                                                    fatalDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                                },
                                            )
                                        }
                                    }
                                }
                            }

                            // The progressEvent actions are used only when result is null.
                            progressEvent != null -> {
                                // Progress offers Cancel, which sends DataInvalidation on
                                // cancelDispatcher. Starting offers Close. Cancelling offers
                                // nothing, so no second cancel can be sent from this overlay while
                                // one is pending.
                                when (progressEvent) {
                                    is RadioProgressEvent.Progress -> {
                                        // Only the cancel button available
                                        Buttons.BlockTextButtonPrimary(
                                            modifier = Modifier.debugSemantics(
                                                debugIdentifier = CancelWirelessDialogSemantics
                                            ),
                                            text = stringResource(id = StringIds.cancel),
                                            onClick = {
                                                cancelDispatcher.asynchronouslyDispatch(action = DataInvalidation)
                                            },
                                        )
                                    }

                                    is RadioProgressEvent.Starting -> {
                                        // Before the radio reports progress, this button closes
                                        // rather than cancels by sending IdleReadingAction on
                                        // fatalDispatcher. It carries DebugCloseWirelessSemantics
                                        // rather than the identifier used by the fatal Close
                                        // button.
                                        Buttons.BlockTextButtonPrimary(
                                            modifier = Modifier
                                                .debugSemantics(
                                                    debugIdentifier = DebugCloseWirelessSemantics
                                                ),
                                            text = stringResource(id = StringIds.close),
                                            onClick = {
                                                fatalDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                            },
                                        )
                                    }

                                    is RadioProgressEvent.Cancelling -> { // no-op
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Stacked layout for portrait screens and taller landscape screens. The gap between
            // the status and the actions is 100dp when the screen is more than 600dp tall and 40dp
            // otherwise, so a screen exactly 600dp tall gets 40dp. Taps are again consumed, here
            // through NoOpDefaultAction.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true, onClick = NoOpDefaultAction),
                verticalArrangement = Arrangement.spacedBy(if (screenHeightDp > 600) 100.dp else 40.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Status block; its icon, spinner, spacer, text and precedence follow the same
                // rules as the landscape status column.
                Column(
                    modifier = Modifier
                        .padding(top = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon choice is the same as in the landscape branch: a result is checked
                    // first, then any progress event gets the 84dp spinner.
                    when {
                        result != null -> {
                            when {
                                result.isSuccess -> Image(
                                    imageVector = ImageVector.vectorResource(id = DrawableIds.green_circle_check),
                                    contentDescription = "Success",
                                )

                                result.isFatal -> Image(
                                    imageVector = ImageVector.vectorResource(id = DrawableIds.red_circle_x),
                                    contentDescription = "Error",
                                )

                                else -> {}
                            }
                        }

                        progressEvent != null -> {
                            Box(modifier = Modifier
                                .size(100.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .fillMaxSize()
                                        .padding(8.dp),
                                )
                            }
                        }

                        else -> {
                            // Nothing to show here
                        }
                    }

                    Space.ColumnSpace(height = 16.dp)

                    // Declared after the icon here rather than before it, but it stays empty in
                    // the same way unless a result or progress event sets it.
                    var text = ""

                    if (result != null) {
                        // The same mapping as in the landscape branch, including the hard cast
                        // that requires FATAL results to be RadioOperationResult.Fatal.
                        text = when (result.resultType) {
                            RadioResultType.READ_COMPLETED -> stringResource(id = StringIds.successful_read)
                            RadioResultType.OPERATION_COMPLETED -> ""
                            RadioResultType.CANCELLED -> stringResource(id = StringIds.itron_error_command_cancelled)
                            RadioResultType.FATAL -> (result as RadioOperationResult.Fatal).message
                        }
                    } else if (progressEvent != null) {
                        text = when (progressEvent) {
                            is RadioProgressEvent.Starting -> stringResource(id = StringIds.reading_in_progress)
                            is RadioProgressEvent.Progress -> progressEvent.message
                            is RadioProgressEvent.Cancelling -> stringResource(id = StringIds.cancelling)
                        }
                    }

                    // The 100dp minimum height stops the action row below from moving up when the
                    // message is empty or short.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.9f)
                            .heightIn(min = 100.dp)
                            .debugSemantics(debugIdentifier = WirelessProgressSemantics),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Labels.MainTitle(
                            text = text,
                            textAlign = TextAlign.Center,
                            maxLines = 5
                        )
                    }
                }

                // A half-width action row placed under the status block; its contents repeat the
                // landscape action column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.5f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    when {
                        result != null -> {
                            when (result.resultType) {
                                RadioResultType.READ_COMPLETED,
                                RadioResultType.OPERATION_COMPLETED,
                                RadioResultType.CANCELLED -> {
                                    // The same timed dispatch as in the landscape branch: keyed on
                                    // result, and cancelled if the branch leaves composition
                                    // first.
                                    LaunchedEffect(result) {
                                        delay(successOrCancelledUpdateDelay)
                                        effectDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                    }
                                }

                                // Fatal results stay until a button is pressed, and both buttons
                                // send IdleReadingAction on fatalDispatcher.
                                RadioResultType.FATAL -> {
                                    val context = LocalContext.current
                                    val transponderMissing =
                                        (result as? RadioOperationResult.Fatal)?.transponderMissing == true

                                    // Action buttons
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // Shown only for a Fatal result flagged
                                        // transponderMissing, as in the landscape branch.
                                        if (transponderMissing) {
                                            Buttons.OutlinedButtonPrimary(
                                                label = stringResource(id = StringIds.title_transponder_list),
                                                debugIdentifier = TransponderListWirelessReadingSemantics,
                                                onClick = {
                                                    context.startActivity(Intent().apply {
                                                        setClassName(
                                                            context.packageName,
                                                            "com.norvezo.reader.screens.transponders.TransponderListActivity",
                                                        )
                                                    })
                                                    fatalDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                                },
                                            )
                                        }

                                        // Close is always present for a fatal result.
                                        Buttons.BlockTextButtonPrimary(
                                            modifier = Modifier.debugSemantics(debugIdentifier = CloseWirelessDialogSemantics),
                                            text = stringResource(id = StringIds.close),
                                            onClick = {
                                                fatalDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                            },
                                        )
                                    }
                                }
                            }
                        }

                        // Used only when result is null. Progress offers Cancel, Starting offers
                        // Close and Cancelling offers nothing.
                        progressEvent != null -> {
                            when (progressEvent) {
                                is RadioProgressEvent.Progress -> {
                                    // Only the cancel button available
                                    Buttons.BlockTextButtonPrimary(
                                        modifier = Modifier.debugSemantics(
                                            debugIdentifier = CancelWirelessDialogSemantics
                                        ),
                                        text = stringResource(id = StringIds.cancel),
                                        onClick = {
                                            cancelDispatcher.asynchronouslyDispatch(action = DataInvalidation)
                                        },
                                    )
                                }

                                is RadioProgressEvent.Starting -> {
                                    // The same pre-progress Close as in the landscape branch, with
                                    // the debug identifier rather than the fatal Close identifier.
                                    Buttons.BlockTextButtonPrimary(
                                        modifier = Modifier
                                            .debugSemantics(
                                                debugIdentifier = DebugCloseWirelessSemantics
                                            ),
                                        text = stringResource(id = StringIds.close),
                                        onClick = {
                                            fatalDispatcher.asynchronouslyDispatch(action = IdleReadingAction)
                                        },
                                    )
                                }

                                is RadioProgressEvent.Cancelling -> { // no-op
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
