/*
 * Draws a full-screen, nearly opaque overlay that reports a radio operation while it runs and
 * shows its outcome once it ends. It reads the active flag, the progress event and the result from
 * the radio reading state, and sends close or cancel actions back through the dispatcher. A
 * derived mode picks one of three cases: hide the overlay, show a variant that swallows back
 * presses and offers no cancel, or show a variant with a Cancel button during progress. The choice
 * rests on whether anything is active or finished and on whether the phase's isInForeground() is
 * true. Each variant uses a side-by-side layout on short landscape screens and a stacked one
 * otherwise, and builds its icon or spinner, title and buttons from the same three values.
 * Read-completed, operation-completed and cancelled results close themselves after 800 ms, while a
 * fatal result stays until the user acts.
 */
package com.norvezo.syvivik.activity

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.syvivik.composable.CancelWirelessDialogSemantics
import com.norvezo.syvivik.composable.CloseWirelessDialogSemantics
import com.norvezo.syvivik.composable.DebugCloseWirelessSemantics
import com.norvezo.syvivik.composable.TransponderListWirelessReadingSemantics
import com.norvezo.syvivik.composable.WirelessProgressSemantics
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.CloseJobAction
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.coroutines.delay
import ui.icons.DrawableIds

/**
 * Hardware Radio Operations Splash Screen
 *
 * Overlay shown while a radio operation runs during hardware management,
 * and with its result once it has finished.
 */
@Composable
fun HardwareRadioOperationsSplashScreen(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
) {
    // Every decision below reads from this holder: the active flag, the latest progress event and
    // the operation result. Only the phase used by the mode comes from the outer state.
    val radioReadingState = garraLinState.radioReadingState
    // The handles are kept rather than their values because derivedStateOf below tracks the states
    // it reads through .value. It recomputes the mode when one of them changes, even though
    // remember has no keys.
    val isActiveReading = radioReadingState.collectIsActiveReadingState()
    val operationResultState = radioReadingState.collectOperationResultState()
    // The phase only matters once something is active or finished, because the first test of the
    // mode short-circuits before isInForeground() is called.
    val garraLinPhase = garraLinState.collectGarraLinPhaseAsState()

    // 0 hides the overlay, 1 shows it without a cancel button, 2 shows it with one
    val splashMode by remember {
        // Readers of splashMode are notified only when the computed number changes, so a new
        // progress message that keeps the mode at 1 does not change splashMode.
        derivedStateOf {
            // Worked cases: active false with no result gives 0 whatever the phase. Active true
            // with isInForeground() true gives 1. A result present with isInForeground() false
            // gives 2.
            when {
                !isActiveReading.value && operationResultState.value == null -> 0
                garraLinPhase.value.isInForeground() -> 1
                else -> 2
            }
        }
    }

    // Mode 0 emits nothing. A switch between modes 1 and 2 replaces the whole subtree, because the
    // two branches are separate call sites, so their effects and animation state start over.
    if (splashMode > 0) {
        // Mode 1 differs from mode 2 in two ways: it installs the empty back handler, and it shows
        // no button for a Progress event, where mode 2 offers Cancel.
        if (splashMode == 1) {
            // Swallows back presses while this overlay is shown
            BackHandler {
            }

            // The three values are collected again here and read once with .value, so the rest of
            // this branch works with plain values for the active flag, the progress event and the
            // result.
            val isActive =
                radioReadingState.collectIsActiveReadingState().value
            // progressState can be null while isActive is true. In that case no spinner is drawn,
            // the title is empty and no button appears.
            val progressState =
                radioReadingState.collectProgressState().value
            // Everything below tests the result before the progress event, so once a result
            // exists, any progress event still held is ignored for the icon, the text and the
            // buttons.
            val operationResult =
                radioReadingState.collectOperationResultState().value

            // Modal is shown when an operation is active OR when there's a result
            val showModal = isActive || operationResult != null

            // Fades the content in when showModal becomes true. The fade-out is given for a change
            // to false while this block is still composed.
            AnimatedVisibility(
                visible = showModal,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Same condition as showModal, checked again inside the animated content so that
                // no layout is built for a frame in which both values are cleared.
                if (isActive || operationResult != null) {
                    // Read from LocalConfiguration, so a rotation recomposes this block and may
                    // swap the two layouts. The swap also restarts any running auto-close timer,
                    // since each layout holds its own effect.
                    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                    val screenHeightDp = LocalConfiguration.current.screenHeightDp
                    // Delay in milliseconds before a finished, non-fatal result closes the overlay
                    // by itself; the LaunchedEffect in each layout waits on it.
                    val autoCloseDelay = 800L

                    // Both tests must hold. A landscape phone 411 dp tall gets the side-by-side
                    // row, while a landscape screen 800 dp tall, or any portrait screen, gets the
                    // stacked column.
                    if (isLandscape && screenHeightDp < 500) {
                        // Compact landscape: status on the left, actions on the right
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                                )
                                .clickable(enabled = true, onClick = {}),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
                        ) {
                            // Vertical block with Success/Error indicator or spinner and title
                            Column(
                                modifier = Modifier.weight(1.2f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The left half weighs 1.2 against 1 for the buttons, so it gets
                                // 1.2/2.2, about 55 percent of the width left after the 12 dp gap.
                                // Its 40 dp top padding lowers the icon and title.
                                Column(
                                    modifier = Modifier.padding(top = 40.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // Icon slot: a result gets a check or a cross, otherwise a
                                    // progress event gets a spinner. With neither, the slot stays
                                    // empty and the 16 dp gap follows directly.
                                    when {
                                        // Operation completed - show success/error indicator
                                        operationResult != null -> {
                                            // isSuccess is tested before isFatal. A result that is
                                            // neither gets no icon at all, while its text and
                                            // buttons are still chosen from its resultType.
                                            when {
                                                operationResult.isSuccess -> {
                                                    // Green check for a successful result; the
                                                    // contentDescription gives accessibility services a
                                                    // label for the icon.
                                                    Image(
                                                        imageVector = ImageVector.vectorResource(id = DrawableIds.green_circle_check),
                                                        contentDescription = "Success"
                                                    )
                                                }

                                                // Reached only when isSuccess is false, so a result
                                                // flagged both ways shows the check.
                                                operationResult.isFatal -> {
                                                    Image(
                                                        imageVector = ImageVector.vectorResource(id = DrawableIds.red_circle_x),
                                                        contentDescription = "Error"
                                                    )
                                                }
                                            }
                                        }

                                        // Operation in progress - show spinner
                                        progressState != null -> {
                                            // The 100 dp box fixes the spinner's footprint. The
                                            // indicator fills it minus 8 dp padding on each side,
                                            // so it is drawn 84 dp across.
                                            Box(
                                                modifier = Modifier.size(100.dp),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                // No progress fraction is passed, so the indicator
                                                // is indeterminate and keeps spinning until a result
                                                // replaces it or progressState becomes null.
                                                CircularProgressIndicator(
                                                    modifier = Modifier
                                                        .align(Alignment.Center)
                                                        .fillMaxSize()
                                                        .padding(8.dp),
                                                )
                                            }
                                        }
                                    }
                                    // The 16 dp gap is emitted even when the icon slot above is
                                    // empty.
                                    Space.ColumnSpace(16.dp)

                                    // Dynamic text based on operation result OR progress
                                    val wirelessMessage = when {
                                        // A result, when present, always decides the text,
                                        // whatever progress event is also held.
                                        operationResult != null -> {
                                            // This when is an expression, so it must list every
                                            // RadioResultType. Adding a type makes each of the
                                            // four such blocks in this composable fail to compile
                                            // until it gets a message.
                                            when (operationResult.resultType) {
                                                RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
                                                // OPERATION_COMPLETED shows no title text while it
                                                // waits out the auto-close delay.
                                                RadioResultType.OPERATION_COMPLETED -> ""
                                                RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
                                                // Assumes a FATAL resultType always comes with a
                                                // RadioOperationResult.Fatal; for any other class
                                                // the cast fails. The fatal message is shown as
                                                // given.
                                                RadioResultType.FATAL -> (operationResult as RadioOperationResult.Fatal).message
                                            }
                                        }

                                        else -> {
                                            // Without a result, the event type picks the text.
                                            // Progress carries its own message, and the other
                                            // three events use fixed strings.
                                            when (progressState) {
                                                is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
                                                is RadioProgressEvent.Progress -> progressState.message
                                                is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
                                                is RadioProgressEvent.ClearingBackgroundProcesses -> stringResource(com.norvezo.reader.R.string.clearing_background_processes)
                                                // A null event gives an empty title, which is the
                                                // case where isActive is true but no progress event
                                                // is held.
                                                null -> ""
                                            }
                                        }
                                    }

                                    // Title with a minimum height to prevent position jumps
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(0.9f)
                                            .heightIn(min = 100.dp)
                                            .debugSemantics(WirelessProgressSemantics),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The title is centered and capped by maxLines at five
                                        // lines, inside a row that is 90 percent wide and at least
                                        // 100 dp tall.
                                        Labels.MainTitle(
                                            text = wirelessMessage,
                                            textAlign = TextAlign.Center,
                                            maxLines = 5,
                                        )
                                    }
                                }
                            }

                            // Vertical block with buttons
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Buttons are centered in a row half as wide as the right column.
                                Row(
                                    modifier = Modifier.fillMaxWidth(0.5f),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Buttons follow the same order as the text: a result decides
                                    // them first, and the progress event only when there is no
                                    // result.
                                    when {
                                        operationResult != null -> {
                                            when (operationResult.resultType) {
                                                // These three outcomes show no button. The overlay
                                                // closes itself through the effect below.
                                                RadioResultType.READ_COMPLETED,
                                                RadioResultType.OPERATION_COMPLETED,
                                                RadioResultType.CANCELLED,
                                                -> {
                                                    // Auto-close after a delay for completed operations
                                                    LaunchedEffect(operationResult) {
                                                        // Keyed on the result. The same result runs the
                                                        // timer once, and an unequal new result restarts the
                                                        // 800 ms wait. Leaving composition, for example on
                                                        // rotation into the other layout or on a mode
                                                        // switch, cancels the wait, which starts again
                                                        // wherever the effect reappears.
                                                        delay(autoCloseDelay)
                                                        // Sends the same CloseActiveJobAction as the Close
                                                        // buttons, but from the effect's coroutine rather
                                                        // than from a click.
                                                        garraLinDispatch.dispatch(
                                                            CloseActiveJobAction,
                                                        )
                                                    }
                                                }

                                                // A fatal result has no timer. The overlay stays,
                                                // with its message, until a dispatched action such
                                                // as Close changes the state.
                                                RadioResultType.FATAL -> {
                                                    // Captured during composition because
                                                    // LocalContext.current can only be read from
                                                    // composable code, not inside the click lambda
                                                    // below.
                                                    val context = LocalContext.current

                                                    // Safe cast defaulting to false, so a result that is
                                                    // not a Fatal instance just hides the transponder
                                                    // list button.
                                                    val isTransponderMissing = (operationResult as? RadioOperationResult.Fatal)?.transponderMissing ?: false
                                                    // Stacks the optional transponder list button above
                                                    // Close, 8 dp apart.
                                                    Column(
                                                        horizontalAlignment = Alignment.CenterHorizontally,
                                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                                    ) {
                                                        // List Transponders button (only if transponder missing)
                                                        if (isTransponderMissing) {
                                                            // On click, builds a callable from the captured
                                                            // context and the dispatcher and invokes it at once.
                                                            // This block dispatches no close before that call.
                                                            Buttons.OutlinedButtonPrimary(
                                                                text = stringResource(StringIds.title_transponder_list),
                                                                semanticsBlock = TransponderListWirelessReadingSemantics,
                                                                onClick = {
                                                                    DefaultReadingNavigateToTransponders(context, garraLinDispatch)()
                                                                },
                                                            )
                                                        }

                                                        // Close button
                                                        Buttons.BlockTextButtonPrimary(
                                                            modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
                                                            text = stringResource(StringIds.close),
                                                            onClick = {
                                                                garraLinDispatch.dispatch(
                                                                    CloseActiveJobAction,
                                                                )
                                                            },
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        progressState != null -> {
                                            // In mode 1 only Starting gets a button. Progress,
                                            // ClearingBackgroundProcesses and Cancelling leave the
                                            // row empty.
                                            when (progressState) {
                                                is RadioProgressEvent.Progress -> {
                                                    // No button while this operation is in progress
                                                }

                                                is RadioProgressEvent.Starting -> {
                                                    // Close during Starting dispatches
                                                    // CloseActiveJobAction, the same action used after a
                                                    // result, under its own debug tag.
                                                    Buttons.BlockTextButtonPrimary(
                                                        modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
                                                        text = stringResource(StringIds.close),
                                                        onClick = {
                                                            garraLinDispatch.dispatch(
                                                                CloseActiveJobAction,
                                                            )
                                                        },
                                                    )
                                                }

                                                is RadioProgressEvent.ClearingBackgroundProcesses -> {
                                                    // Nothing to press while background work is cleared before the operation
                                                }

                                                is RadioProgressEvent.Cancelling -> {
                                                    // No button during cancellation
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Default layout: status above, actions below
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                                )
                                .clickable(enabled = true, onClick = {}),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(
                                if (screenHeightDp > 600) 100.dp else 40.dp,
                                Alignment.Top
                            )
                        ) {
                            // The outer column spaces this status block from the button row: 100
                            // dp on screens taller than 600 dp, 40 dp otherwise. A screen exactly
                            // 600 dp tall gets 40 dp because the test is strict.
                            Column(
                                modifier = Modifier.padding(top = 40.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // Stacked layout, with the same icon rule as the row layout:
                                // result icon first, spinner for a progress event, nothing when
                                // both are null.
                                when {
                                    // Operation completed - show success/error indicator
                                    operationResult != null -> {
                                        when {
                                            // Success wins over fatal if a result reports both
                                            // flags, since this branch is tested first.
                                            operationResult.isSuccess -> {
                                                Image(
                                                    imageVector = ImageVector.vectorResource(id = DrawableIds.green_circle_check),
                                                    contentDescription = "Success"
                                                )
                                            }

                                            // Red cross when the result is fatal and not
                                            // successful.
                                            operationResult.isFatal -> {
                                                Image(
                                                    imageVector = ImageVector.vectorResource(id = DrawableIds.red_circle_x),
                                                    contentDescription = "Error"
                                                )
                                            }
                                        }
                                    }

                                    // Operation in progress - show spinner
                                    progressState != null -> {
                                        // Spinner box of 100 dp with 8 dp inner padding, so the
                                        // spinner itself measures 84 dp.
                                        Box(
                                            modifier = Modifier.size(100.dp),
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
                                }
                                // Gap between the icon slot and the title, present even when the
                                // slot is empty.
                                Space.ColumnSpace(16.dp)

                                // Dynamic text based on operation result OR progress
                                val wirelessMessage = when {
                                    // Result text takes precedence over any progress text.
                                    operationResult != null -> {
                                        when (operationResult.resultType) {
                                            // READ_COMPLETED shows the successful-read string and
                                            // CANCELLED shows the cancelled string.
                                            // OPERATION_COMPLETED shows nothing.
                                            RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
                                            RadioResultType.OPERATION_COMPLETED -> ""
                                            RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
                                            // The cast relies on FATAL results being
                                            // RadioOperationResult.Fatal instances, as in the row
                                            // layout.
                                            RadioResultType.FATAL -> (operationResult as RadioOperationResult.Fatal).message
                                        }
                                    }

                                    else -> {
                                        // Progress shows the message carried by the event.
                                        // Starting, Cancelling and ClearingBackgroundProcesses
                                        // show fixed strings, the last one taken from
                                        // com.norvezo.reader.R instead of StringIds.
                                        when (progressState) {
                                            is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
                                            is RadioProgressEvent.Progress -> progressState.message
                                            is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
                                            is RadioProgressEvent.ClearingBackgroundProcesses -> stringResource(com.norvezo.reader.R.string.clearing_background_processes)
                                            // Empty title when the operation is active but no
                                            // progress event is held.
                                            null -> ""
                                        }
                                    }
                                }

                                // Title with a minimum height to prevent position jumps
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(0.9f)
                                        .heightIn(min = 100.dp)
                                        .debugSemantics(WirelessProgressSemantics),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Same centered, five-line title as in the row layout.
                                    Labels.MainTitle(
                                        text = wirelessMessage,
                                        textAlign = TextAlign.Center,
                                        maxLines = 5,
                                    )
                                }
                            }

                            // The buttons sit below the title in a centered row half the screen
                            // wide.
                            Row(
                                modifier = Modifier.fillMaxWidth(0.5f),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Result first, then progress event, so a result always replaces
                                // the Close button shown for Starting.
                                when {
                                    operationResult != null -> {
                                        when (operationResult.resultType) {
                                            // Finished without a fatal error: no button is shown,
                                            // and the icon and text stay for the 800 ms delay.
                                            RadioResultType.READ_COMPLETED,
                                            RadioResultType.OPERATION_COMPLETED,
                                            RadioResultType.CANCELLED,
                                            -> {
                                                // Auto-close after a delay for completed operations
                                                LaunchedEffect(operationResult) {
                                                    // Restarts if the result changes to an unequal
                                                    // value, and is cancelled if this branch leaves
                                                    // composition before the 800 ms pass.
                                                    delay(autoCloseDelay)
                                                    // After the delay, closes the active job with the
                                                    // action the Close button sends.
                                                    garraLinDispatch.dispatch(
                                                        CloseActiveJobAction,
                                                    )
                                                }
                                            }

                                            // Fatal: no timer, so the overlay waits for the user.
                                            RadioResultType.FATAL -> {
                                                // Read here, in composable scope, for use in the
                                                // click lambda below.
                                                val context = LocalContext.current

                                                // A result that is not a Fatal instance yields
                                                // false, so no transponder list button is shown.
                                                val isTransponderMissing = (operationResult as? RadioOperationResult.Fatal)?.transponderMissing ?: false
                                                Column(
                                                    horizontalAlignment = Alignment.CenterHorizontally,
                                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                                ) {
                                                    // List Transponders button (only if transponder missing)
                                                    if (isTransponderMissing) {
                                                        // Invokes the callable built from the context and
                                                        // the dispatcher when clicked.
                                                        Buttons.OutlinedButtonPrimary(
                                                            text = stringResource(StringIds.title_transponder_list),
                                                            semanticsBlock = TransponderListWirelessReadingSemantics,
                                                            onClick = {
                                                                DefaultReadingNavigateToTransponders(context, garraLinDispatch)()
                                                            },
                                                        )
                                                    }

                                                    // Close button
                                                    Buttons.BlockTextButtonPrimary(
                                                        modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
                                                        text = stringResource(StringIds.close),
                                                        onClick = {
                                                            garraLinDispatch.dispatch(
                                                                CloseActiveJobAction,
                                                            )
                                                        },
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    progressState != null -> {
                                        // In this mode, Progress, ClearingBackgroundProcesses and
                                        // Cancelling show no button; only Starting offers Close.
                                        when (progressState) {
                                            is RadioProgressEvent.Progress -> {
                                                // No button while this operation is in progress
                                            }

                                            is RadioProgressEvent.Starting -> {
                                                // Dispatches CloseActiveJobAction from the Starting
                                                // state.
                                                Buttons.BlockTextButtonPrimary(
                                                    modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
                                                    text = stringResource(StringIds.close),
                                                    onClick = {
                                                        garraLinDispatch.dispatch(
                                                            CloseActiveJobAction,
                                                        )
                                                    },
                                                )
                                            }

                                            is RadioProgressEvent.ClearingBackgroundProcesses -> {
                                                // Nothing to press while background work is cleared before the operation
                                            }

                                            is RadioProgressEvent.Cancelling -> {
                                                // No button during cancellation
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Mode 2 installs no back handler here, so back presses are left to whatever else
            // handles them while this overlay shows.
            val isActive =
                radioReadingState.collectIsActiveReadingState().value
            // The progress event here also decides whether the Cancel button, which only this mode
            // has, appears.
            val progressState =
                radioReadingState.collectProgressState().value
            // A result again overrides progress, so the Cancel button disappears once a result
            // arrives.
            val operationResult =
                radioReadingState.collectOperationResultState().value

            // Modal is shown when an operation is active OR when there's a result
            val showModal = isActive || operationResult != null

            // Fades in as in mode 1. Entering this branch from mode 1 builds a fresh subtree,
            // since it is a separate call site.
            AnimatedVisibility(
                visible = showModal,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Guard matching showModal, checked inside the animated content.
                if (isActive || operationResult != null) {
                    // Same layout choice as mode 1: landscape and under 500 dp selects the row.
                    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                    val screenHeightDp = LocalConfiguration.current.screenHeightDp
                    // 800 ms, the wait before non-fatal results close on their own, in this mode
                    // too.
                    val autoCloseDelay = 800L

                    // A landscape screen 360 dp tall gives the row. One exactly 500 dp tall gets
                    // the column, because the test is strict.
                    if (isLandscape && screenHeightDp < 500) {
                        // Compact landscape: status on the left, actions on the right
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                                )
                                .clickable(enabled = true, onClick = {}),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
                        ) {
                            // Vertical block with Success/Error indicator or spinner and title
                            Column(
                                modifier = Modifier.weight(1.2f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Left half, weighted 1.2 against 1 for the buttons, with 40 dp
                                // top padding.
                                Column(
                                    modifier = Modifier.padding(top = 40.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // Icon slot: result icon, else a spinner for a progress event,
                                    // else empty.
                                    when {
                                        // Operation completed - show success/error indicator
                                        operationResult != null -> {
                                            when {
                                                // The success check is tested before the fatal
                                                // cross.
                                                operationResult.isSuccess -> {
                                                    Image(
                                                        imageVector = ImageVector.vectorResource(id = DrawableIds.green_circle_check),
                                                        contentDescription = "Success"
                                                    )
                                                }

                                                operationResult.isFatal -> {
                                                    Image(
                                                        imageVector = ImageVector.vectorResource(id = DrawableIds.red_circle_x),
                                                        contentDescription = "Error"
                                                    )
                                                }
                                            }
                                        }

                                        // Operation in progress - show spinner
                                        progressState != null -> {
                                            // 100 dp box, giving an 84 dp spinner after 8 dp
                                            // padding on each side.
                                            Box(
                                                modifier = Modifier.size(100.dp),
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
                                    }
                                    // Fixed 16 dp between the icon slot and the title.
                                    Space.ColumnSpace(16.dp)

                                    // Dynamic text based on operation result OR progress
                                    val wirelessMessage = when {
                                        // Text comes from the result type whenever a result
                                        // exists.
                                        operationResult != null -> {
                                            when (operationResult.resultType) {
                                                RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
                                                RadioResultType.OPERATION_COMPLETED -> ""
                                                RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
                                                // Shows the Fatal message; the cast needs a Fatal
                                                // instance for every FATAL result.
                                                RadioResultType.FATAL -> (operationResult as RadioOperationResult.Fatal).message
                                            }
                                        }

                                        else -> {
                                            // Otherwise the progress event picks the text. A new
                                            // event subtype needs a branch here, since this when
                                            // is an expression.
                                            when (progressState) {
                                                is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
                                                is RadioProgressEvent.Progress -> progressState.message
                                                is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
                                                is RadioProgressEvent.ClearingBackgroundProcesses -> stringResource(com.norvezo.reader.R.string.clearing_background_processes)
                                                null -> ""
                                            }
                                        }
                                    }

                                    // Title with a minimum height to prevent position jumps
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(0.9f)
                                            .heightIn(min = 100.dp)
                                            .debugSemantics(WirelessProgressSemantics),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Centered title of at most five lines, in a row at least
                                        // 100 dp tall.
                                        Labels.MainTitle(
                                            text = wirelessMessage,
                                            textAlign = TextAlign.Center,
                                            maxLines = 5,
                                        )
                                    }
                                }
                            }

                            // Vertical block with buttons
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Button row half as wide as the right column.
                                Row(
                                    modifier = Modifier.fillMaxWidth(0.5f),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Result before progress, as for the icon and the text.
                                    when {
                                        operationResult != null -> {
                                            when (operationResult.resultType) {
                                                // No button for these outcomes; the effect closes
                                                // the overlay after the delay.
                                                RadioResultType.READ_COMPLETED,
                                                RadioResultType.OPERATION_COMPLETED,
                                                RadioResultType.CANCELLED,
                                                -> {
                                                    // Auto-close after a delay for completed operations
                                                    LaunchedEffect(operationResult) {
                                                        // Same keyed timer as in mode 1. A rotation into the
                                                        // stacked layout starts a new 800 ms wait.
                                                        delay(autoCloseDelay)
                                                        garraLinDispatch.dispatch(
                                                            CloseActiveJobAction,
                                                        )
                                                    }
                                                }

                                                // Fatal results wait for the user in this mode as
                                                // well.
                                                RadioResultType.FATAL -> {
                                                    val context = LocalContext.current

                                                    // False when the result is not a Fatal instance,
                                                    // which hides the transponder list button.
                                                    val isTransponderMissing = (operationResult as? RadioOperationResult.Fatal)?.transponderMissing ?: false
                                                    Column(
                                                        horizontalAlignment = Alignment.CenterHorizontally,
                                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                                    ) {
                                                        // List Transponders button (only if transponder missing)
                                                        if (isTransponderMissing) {
                                                            // On click, builds and invokes the callable from the
                                                            // captured context and the dispatcher.
                                                            Buttons.OutlinedButtonPrimary(
                                                                text = stringResource(StringIds.title_transponder_list),
                                                                semanticsBlock = TransponderListWirelessReadingSemantics,
                                                                onClick = {
                                                                    DefaultReadingNavigateToTransponders(context, garraLinDispatch)()
                                                                },
                                                            )
                                                        }

                                                        // Close button
                                                        Buttons.BlockTextButtonPrimary(
                                                            modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
                                                            text = stringResource(StringIds.close),
                                                            onClick = {
                                                                garraLinDispatch.dispatch(
                                                                    CloseActiveJobAction,
                                                                )
                                                            },
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        progressState != null -> {
                                            // This is where the modes part. Here Progress offers
                                            // Cancel, which dispatches CloseJobAction instead of
                                            // the CloseActiveJobAction sent by every Close button,
                                            // under the cancel debug tag.
                                            when (progressState) {
                                                is RadioProgressEvent.Progress -> {
                                                    // Cancel button while the operation is in progress
                                                    Buttons.BlockTextButtonPrimary(
                                                        modifier = Modifier.debugSemantics(CancelWirelessDialogSemantics),
                                                        text = stringResource(StringIds.cancel),
                                                        onClick = {
                                                            garraLinDispatch.dispatch(
                                                                CloseJobAction,
                                                            )
                                                        },
                                                    )
                                                }

                                                is RadioProgressEvent.Starting -> {
                                                    // Starting still offers Close with
                                                    // CloseActiveJobAction, as in mode 1.
                                                    Buttons.BlockTextButtonPrimary(
                                                        modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
                                                        text = stringResource(StringIds.close),
                                                        onClick = {
                                                            garraLinDispatch.dispatch(
                                                                CloseActiveJobAction,
                                                            )
                                                        },
                                                    )
                                                }

                                                is RadioProgressEvent.ClearingBackgroundProcesses -> {
                                                    // Nothing to press while background work is cleared before the operation
                                                }

                                                is RadioProgressEvent.Cancelling -> {
                                                    // No button during cancellation
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Default layout: status above, actions below
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                                )
                                .clickable(enabled = true, onClick = {}),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(
                                if (screenHeightDp > 600) 100.dp else 40.dp,
                                Alignment.Top
                            )
                        ) {
                            // Status block, 40 dp from the top. The outer column puts 100 dp or 40
                            // dp between it and the buttons, depending on screen height.
                            Column(
                                modifier = Modifier.padding(top = 40.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // Same icon rule: result icon, then spinner, else nothing.
                                when {
                                    // Operation completed - show success/error indicator
                                    operationResult != null -> {
                                        // A result that is neither successful nor fatal leaves the
                                        // slot empty here too.
                                        when {
                                            operationResult.isSuccess -> {
                                                Image(
                                                    imageVector = ImageVector.vectorResource(id = DrawableIds.green_circle_check),
                                                    contentDescription = "Success"
                                                )
                                            }

                                            operationResult.isFatal -> {
                                                Image(
                                                    imageVector = ImageVector.vectorResource(id = DrawableIds.red_circle_x),
                                                    contentDescription = "Error"
                                                )
                                            }
                                        }
                                    }

                                    // Operation in progress - show spinner
                                    progressState != null -> {
                                        // Spinner box as elsewhere: 100 dp, with the spinner drawn
                                        // 84 dp across.
                                        Box(
                                            modifier = Modifier.size(100.dp),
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
                                }
                                // 16 dp gap before the title.
                                Space.ColumnSpace(16.dp)

                                // Dynamic text based on operation result OR progress
                                val wirelessMessage = when {
                                    // The result type chooses the text when a result is present.
                                    operationResult != null -> {
                                        when (operationResult.resultType) {
                                            RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
                                            RadioResultType.OPERATION_COMPLETED -> ""
                                            RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
                                            // Fatal message, through a cast that requires a Fatal
                                            // instance.
                                            RadioResultType.FATAL -> (operationResult as RadioOperationResult.Fatal).message
                                        }
                                    }

                                    else -> {
                                        // The progress event chooses the text when no result is
                                        // present; a null event gives an empty title.
                                        when (progressState) {
                                            is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
                                            is RadioProgressEvent.Progress -> progressState.message
                                            is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
                                            is RadioProgressEvent.ClearingBackgroundProcesses -> stringResource(com.norvezo.reader.R.string.clearing_background_processes)
                                            null -> ""
                                        }
                                    }
                                }

                                // Title with a minimum height to prevent position jumps
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(0.9f)
                                        .heightIn(min = 100.dp)
                                        .debugSemantics(WirelessProgressSemantics),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Centered title capped at five lines.
                                    Labels.MainTitle(
                                        text = wirelessMessage,
                                        textAlign = TextAlign.Center,
                                        maxLines = 5,
                                    )
                                }
                            }

                            // Buttons below the status block, in a row half the screen wide.
                            Row(
                                modifier = Modifier.fillMaxWidth(0.5f),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // A result takes over the button row, so Cancel disappears as soon
                                // as the operation reports one.
                                when {
                                    operationResult != null -> {
                                        when (operationResult.resultType) {
                                            RadioResultType.READ_COMPLETED,
                                            RadioResultType.OPERATION_COMPLETED,
                                            RadioResultType.CANCELLED,
                                            -> {
                                                // Auto-close after a delay for completed operations
                                                LaunchedEffect(operationResult) {
                                                    // 800 ms after this result first appears here,
                                                    // CloseActiveJobAction is dispatched, unless the
                                                    // effect leaves composition first.
                                                    delay(autoCloseDelay)
                                                    garraLinDispatch.dispatch(
                                                        CloseActiveJobAction,
                                                    )
                                                }
                                            }

                                            // Fatal: a transponder list button when flagged, plus
                                            // Close.
                                            RadioResultType.FATAL -> {
                                                val context = LocalContext.current

                                                // Only a Fatal instance with transponderMissing set
                                                // to true shows the list button.
                                                val isTransponderMissing = (operationResult as? RadioOperationResult.Fatal)?.transponderMissing ?: false
                                                Column(
                                                    horizontalAlignment = Alignment.CenterHorizontally,
                                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                                ) {
                                                    // List Transponders button (only if transponder missing)
                                                    if (isTransponderMissing) {
                                                        // The callable is built from the context and the
                                                        // dispatcher and invoked on click.
                                                        Buttons.OutlinedButtonPrimary(
                                                            text = stringResource(StringIds.title_transponder_list),
                                                            semanticsBlock = TransponderListWirelessReadingSemantics,
                                                            onClick = {
                                                                DefaultReadingNavigateToTransponders(context, garraLinDispatch)()
                                                            },
                                                        )
                                                    }

                                                    // Close button
                                                    Buttons.BlockTextButtonPrimary(
                                                        modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
                                                        text = stringResource(StringIds.close),
                                                        onClick = {
                                                            garraLinDispatch.dispatch(
                                                                CloseActiveJobAction,
                                                            )
                                                        },
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    progressState != null -> {
                                        // Stacked layout of mode 2: Progress gets Cancel with
                                        // CloseJobAction, Starting gets Close, and the other two
                                        // events get nothing.
                                        when (progressState) {
                                            is RadioProgressEvent.Progress -> {
                                                // Cancel button while the operation is in progress
                                                Buttons.BlockTextButtonPrimary(
                                                    modifier = Modifier.debugSemantics(CancelWirelessDialogSemantics),
                                                    text = stringResource(StringIds.cancel),
                                                    onClick = {
                                                        garraLinDispatch.dispatch(
                                                            CloseJobAction,
                                                        )
                                                    },
                                                )
                                            }

                                            is RadioProgressEvent.Starting -> {
                                                // Close during Starting, dispatching
                                                // CloseActiveJobAction.
                                                Buttons.BlockTextButtonPrimary(
                                                    modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
                                                    text = stringResource(StringIds.close),
                                                    onClick = {
                                                        garraLinDispatch.dispatch(
                                                            CloseActiveJobAction,
                                                        )
                                                    },
                                                )
                                            }

                                            is RadioProgressEvent.ClearingBackgroundProcesses -> {
                                                // Nothing to press while background work is cleared before the operation
                                            }

                                            is RadioProgressEvent.Cancelling -> {
                                                // No button during cancellation
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
