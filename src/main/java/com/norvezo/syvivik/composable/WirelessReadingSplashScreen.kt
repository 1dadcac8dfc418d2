/*
 * Draws a nearly opaque full-screen overlay that reports the state of a radio read and offers the
 * buttons that fit that state. DefaultReading, Default and NonCancellableReading each read the
 * current configuration and choose a side-by-side row for short landscape screens or a single
 * column otherwise. Both layouts render ProgressBarSection, then a button row chosen by a when
 * over readResultState.resultType. Callers drive the screen only by passing a new RadioReadResult,
 * and the screen reports back through callbacks, with onSuccessOrCancelEncountered fired from a
 * keyed LaunchedEffect once the result is Success or Cancelled. The three variants differ only in
 * whether a Cancel button can appear in the Progress state.
 */
package com.norvezo.syvivik.composable

import android.content.res.Configuration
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult.ResultType
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.debugSemantics
import icons.R
import kotlinx.coroutines.delay

/**
 * Composable WirelessReadingSplashScreen
 *
 * - Semi-transparent, click-blocking overlay.
 * - Layout:
 *    • Landscape with screenHeightDp < 600 → progress and buttons side by side.
 *    • Else → progress and buttons stacked in a column.
 * - Progress/status icon:
 *    - During Starting/Progress/Cancelling → show spinner.
 *    - Success → check icon, Fatal → error icon, otherwise no icon.
 * - Status label below the icon.
 * - Buttons:
 *     • During Progress → Cancel (where allowed).
 *     • After Success/Cancelled → call onSuccessOrCancelEncountered after a delay.
 *     • On Starting/Fatal → Close.
 */
object WirelessReadingSplashScreen {

    /**
     * Version of the splash screen which automatically displays the 'finished reading' text
     * for milliseconds (successOrCancelledUpdateDelay) until it disappears quietly into the night.
     */
    @Composable
    fun DefaultReading(
        readResultState: RadioReadResult,
        successOrCancelledUpdateDelay: Long = 800L,
        onUserRequestedCancel: () -> Unit,
        onSuccessOrCancelEncountered: () -> Unit,
        onUserRequestedClose: () -> Unit,
    ) {
        // LocalConfiguration is read during composition, so a rotation or window resize that
        // changes the configuration recomposes this function and can switch it between the two
        // layout branches.
        val configuration = LocalConfiguration.current
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val screenHeightDp = configuration.screenHeightDp

        // Only landscape screens shorter than 600dp get the side-by-side row; a landscape screen
        // of exactly 600dp, or any portrait screen, takes the column. Example: a phone in
        // landscape reporting screenHeightDp 411 gets the row, while a tablet in landscape at 800
        // gets the column with 100dp spacing. In both branches the root fills the screen with the
        // background at 95% alpha and an empty clickable, which consumes taps so nothing beneath
        // the overlay reacts.
        if (isLandscape && screenHeightDp < 600) {
            // --- Landscape Layout ---
            Row (
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true) {},
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weights split the width left after the 12dp gap in a 1.2 : 1 ratio, so the
                // status side gets about 55% and the button side about 45%. On an 800dp-wide row
                // that is roughly 430dp and 358dp.
                Column(
                    modifier = Modifier.weight(1.2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ProgressBarSection(readResultState)
                }

                // Right: Button
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button is limited to half of the right column's width and centred in it,
                    // matching the portrait row below.
                    Row(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Any resultType not named here, Cancelling included, falls into else and
                        // draws nothing, so no Cancel button is offered while a cancel is already
                        // under way.
                        when (readResultState.resultType) {
                            ResultType.Progress -> {
                                // onClick only forwards the request. The screen never changes
                                // state itself and keeps showing Progress until the caller passes
                                // a new readResultState.
                                Buttons.BlockTextButtonPrimary(
                                    modifier = Modifier.debugSemantics(CancelDialogSemantics),
                                    text = stringResource(StringIds.cancel),
                                    onClick = { onUserRequestedCancel() }
                                )
                            }
                            // Close is offered both before reading starts and after a fatal error.
                            // In both cases the label above comes from readResultState.message,
                            // not from a fixed string resource.
                            ResultType.Starting,
                            ResultType.Fatal -> {
                                // Close button
                                Buttons.BlockTextButtonPrimary(
                                    modifier = Modifier.debugSemantics(CloseDialogSemantics),
                                    text = stringResource(StringIds.close),
                                    onClick = { onUserRequestedClose() }
                                )
                            }
                            // Rotating the device moves this effect between the landscape and
                            // portrait branches. The old effect is cancelled and the new one waits
                            // successOrCancelledUpdateDelay again, so rotating during the wait pushes the callback back.
                            ResultType.Cancelled,
                            ResultType.Success -> {
                                // Automatically call after delay
                                LaunchedEffect(readResultState) {
                                    // The surrounding effect is keyed on the whole
                                    // readResultState, so a new result that is still Success or
                                    // Cancelled but not equal to the previous one restarts the
                                    // wait from zero. If resultType leaves Success or Cancelled
                                    // before the delay ends, this branch leaves composition, the
                                    // effect is cancelled and the callback never fires.
                                    delay(successOrCancelledUpdateDelay)
                                    // This runs once per key value while the branch stays
                                    // composed. With the default of 800L, the callback fires about
                                    // 0.8 s after the Success or Cancelled state first appears.
                                    onSuccessOrCancelEncountered()
                                }
                            }
                            else -> {
                                // Cancelling: no buttons
                            }
                        }
                    }
                }
            }
        } else {
            // --- Portrait Layout ---
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true) {},
                verticalArrangement = Arrangement.spacedBy(if (screenHeightDp > 600) 100.dp else 40.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The status icon and label come first, then the button row. The column spaces
                // them 100dp apart on screens taller than 600dp and 40dp otherwise, so a height of
                // exactly 600dp gets 40dp.
                ProgressBarSection(readResultState)

                Row(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // These button rules are written out inline a second time. Any change here
                    // must be mirrored in the landscape branch above, or the two orientations will
                    // behave differently.
                    when (readResultState.resultType) {
                        // In this variant Cancel is shown whenever resultType is Progress, with no
                        // flag to hide it; Default adds showCancelButton for that.
                        ResultType.Progress -> {
                            Buttons.BlockTextButtonPrimary(
                                modifier = Modifier.debugSemantics(CancelDialogSemantics),
                                text = stringResource(StringIds.cancel),
                                onClick = { onUserRequestedCancel() }
                            )
                        }
                        ResultType.Starting,
                        ResultType.Fatal -> {
                            // Close button
                            Buttons.BlockTextButtonPrimary(
                                modifier = Modifier.debugSemantics(CloseDialogSemantics),
                                text = stringResource(StringIds.close),
                                onClick = { onUserRequestedClose() }
                            )
                        }
                        ResultType.Cancelled,
                        ResultType.Success -> {
                            // Automatically call after delay
                            LaunchedEffect(readResultState) {
                                // This is the same keyed wait as in the landscape branch. The two
                                // branches are exclusive, so only one of these effects is composed
                                // at a time.
                                delay(successOrCancelledUpdateDelay)
                                onSuccessOrCancelEncountered()
                            }
                        }
                        else -> {
                            // Cancelling: no buttons
                        }
                    }
                }
            }
        }
    }


    /**
     * Version of the splash screen where the Cancel button is only shown if showCancelButton is set.
     */
    @Composable
    fun Default(
        showCancelButton: Boolean,
        readResultState: RadioReadResult,
        successOrCancelledUpdateDelay: Long = 800L,
        onUserRequestedCancel: () -> Unit,
        onSuccessOrCancelEncountered: () -> Unit,
        onUserRequestedClose: () -> Unit,
    ) {
        // screenHeightDp is in density-independent units, so the 600 threshold picks the same
        // layout on screens of the same dp size whatever their pixel density.
        val configuration = LocalConfiguration.current
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val screenHeightDp = configuration.screenHeightDp

        if (isLandscape && screenHeightDp < 600) {
            // --- Landscape Layout ---
            Row (
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true) {},
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1.2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ProgressBarSection(readResultState)
                }

                // Right: Button
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        when (readResultState.resultType) {
                            ResultType.Progress -> {
                                // When showCancelButton is false, the Progress branch emits
                                // nothing, leaving the button row empty, and onUserRequestedCancel
                                // is never called.
                                if (showCancelButton) {
                                    Buttons.BlockTextButtonPrimary(
                                        modifier = Modifier.debugSemantics(CancelDialogSemantics),
                                        text = stringResource(StringIds.cancel),
                                        onClick = { onUserRequestedCancel() }
                                    )
                                }
                            }
                            ResultType.Starting,
                            ResultType.Fatal -> {
                                // Close button
                                Buttons.BlockTextButtonPrimary(
                                    modifier = Modifier.debugSemantics(CloseDialogSemantics),
                                    text = stringResource(StringIds.close),
                                    onClick = { onUserRequestedClose() }
                                )
                            }
                            // Success and Cancelled auto-dismiss here exactly as in
                            // DefaultReading; showCancelButton has no effect on this branch.
                            ResultType.Cancelled,
                            ResultType.Success -> {
                                // Automatically call after delay
                                LaunchedEffect(readResultState) {
                                    delay(successOrCancelledUpdateDelay)
                                    onSuccessOrCancelEncountered()
                                }
                            }
                            else -> {
                                // Cancelling: no buttons
                            }
                        }
                    }
                }
            }
        } else {
            // --- Portrait Layout ---
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true) {},
                verticalArrangement = Arrangement.spacedBy(if (screenHeightDp > 600) 100.dp else 40.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ProgressBarSection(readResultState)

                Row(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    when (readResultState.resultType) {
                        ResultType.Progress -> {
                            // This mirrors the landscape check. Changing showCancelButton between
                            // recompositions shows or hides Cancel at once in either layout.
                            if (showCancelButton) {
                                Buttons.BlockTextButtonPrimary(
                                    modifier = Modifier.debugSemantics(CancelDialogSemantics),
                                    text = stringResource(StringIds.cancel),
                                    onClick = { onUserRequestedCancel() }
                                )
                            }
                        }
                        ResultType.Starting,
                        ResultType.Fatal -> {
                            // Close button
                            Buttons.BlockTextButtonPrimary(
                                modifier = Modifier.debugSemantics(CloseDialogSemantics),
                                text = stringResource(StringIds.close),
                                onClick = { onUserRequestedClose() }
                            )
                        }
                        // The delayed callback here is independent of showCancelButton, so a
                        // Cancelled result still ends the screen even when the user was never
                        // offered Cancel.
                        ResultType.Cancelled,
                        ResultType.Success -> {
                            // Automatically call after delay
                            LaunchedEffect(readResultState) {
                                delay(successOrCancelledUpdateDelay)
                                onSuccessOrCancelEncountered()
                            }
                        }
                        else -> {
                            // Cancelling: no buttons
                        }
                    }
                }
            }
        }
    }

    /**
     * For when there's no possibility of cancelling, i.e. when the Cancel button should never
     * appear
     */
    @Composable
    fun NonCancellableReading(
        readResultState: RadioReadResult,
        successOrCancelledUpdateDelay: Long = 800L,
        onSuccessOrCancelEncountered: () -> Unit,
        onUserRequestedClose: () -> Unit,
    ) {
        // No cancel callback is taken. The only user-driven exit is Close during Starting or
        // Fatal, and every other exit waits for a new readResultState.
        val configuration = LocalConfiguration.current
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val screenHeightDp = configuration.screenHeightDp

        if (isLandscape && screenHeightDp < 600) {
            // --- Landscape Layout ---
            Row (
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true) {},
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1.2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ProgressBarSection(readResultState)
                }

                // Right: Button
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        when (readResultState.resultType) {
                            // Progress draws nothing, so the overlay shows only the spinner and
                            // label, with no button, until the state changes.
                            ResultType.Progress -> {}
                            ResultType.Starting,
                            ResultType.Fatal -> {
                                // Close button
                                Buttons.BlockTextButtonPrimary(
                                    modifier = Modifier.debugSemantics(CloseDialogSemantics),
                                    text = stringResource(StringIds.close),
                                    onClick = { onUserRequestedClose() }
                                )
                            }
                            ResultType.Cancelled,
                            ResultType.Success -> {
                                // Automatically call after delay
                                LaunchedEffect(readResultState) {
                                    // Success and Cancelled still auto-dismiss through
                                    // onSuccessOrCancelEncountered. A Cancelled result produced
                                    // elsewhere ends this screen the same way as in the
                                    // cancellable variants.
                                    delay(successOrCancelledUpdateDelay)
                                    onSuccessOrCancelEncountered()
                                }
                            }
                            else -> {
                                // Cancelling: no buttons
                            }
                        }
                    }
                }
            }
        } else ///--- Portrait Layout ---
        {
            // This branch is reached for every portrait screen and for landscape screens at least
            // 600dp tall.
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(enabled = true) {},
                verticalArrangement = Arrangement.spacedBy(if (screenHeightDp > 600) 100.dp else 40.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ProgressBarSection(readResultState)

                Row(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    when (readResultState.resultType) {
                        // The button rules match the landscape branch above, including the empty
                        // Progress case; keep both copies in step.
                        ResultType.Progress -> {}
                        ResultType.Starting,
                        ResultType.Fatal -> {
                            // Close button
                            Buttons.BlockTextButtonPrimary(
                                modifier = Modifier.debugSemantics(CloseDialogSemantics),
                                text = stringResource(StringIds.close),
                                onClick = { onUserRequestedClose() }
                            )
                        }
                        ResultType.Cancelled,
                        ResultType.Success -> {
                            // Automatically call after delay
                            LaunchedEffect(readResultState) {
                                delay(successOrCancelledUpdateDelay)
                                onSuccessOrCancelEncountered()
                            }
                        }
                        else -> {
                            // Cancelling: no buttons
                        }
                    }
                }
            }
        }
    }

    /**
     * This section is shared by all three variants and by both layouts. It takes no callbacks and
     * reads only resultType and message, so it draws the status but never changes it.
     */
    @Composable
    fun ProgressBarSection(
        readResultState: RadioReadResult,
    ) {
        // --- Progress/Message Section ---
        Column(
            modifier = Modifier.padding(top = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress or status icon
            when (readResultState.resultType) {
                // Starting, Progress and Cancelling share the indeterminate spinner, so only the
                // label tells these three states apart.
                ResultType.Starting,
                ResultType.Progress,
                ResultType.Cancelling -> {
                    // The 100dp box fixes the spinner's size, and 8dp of padding on each side
                    // leaves a ring 84dp across. The box's contentAlignment is TopStart, but the
                    // indicator's own align(Center) takes precedence.
                    Box(
                        modifier = Modifier.size(100.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize()
                                .padding(8.dp),
                        )
                    }
                }
                // Success and Fatal show fixed vector icons at their intrinsic size. Cancelled and
                // any other type fall into else and show no icon, leaving only the label.
                ResultType.Success -> {
                    // Use your vector drawable for success
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.green_circle_check),
                        contentDescription = "Success",
                    )
                }
                ResultType.Fatal -> {
                    // Use your vector drawable for fatal error
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.red_circle_x),
                        contentDescription = "Error",
                    )
                }
                else -> {
                    // No icon for cancelled state
                }
            }

            // Status text
            val textToDisplay = when (readResultState.resultType) {
                // Starting and Fatal show the text carried in readResultState.message, so the
                // caller controls those wordings. Every other named type maps to a fixed string
                // resource.
                ResultType.Starting -> readResultState.message
                ResultType.Progress -> stringResource(StringIds.reading_in_progress)
                ResultType.Success -> stringResource(StringIds.successful_read)
                ResultType.Cancelling -> stringResource(StringIds.cancelling)
                ResultType.Cancelled -> stringResource(StringIds.itron_error_command_cancelled)
                // A type not listed here yields an empty label, yet the row below still reserves
                // its 100dp minimum height.
                ResultType.Fatal -> readResultState.message
                else -> ""
            }

            // The label row is 0.9 of the column width and at least 100dp tall. A one-line label
            // takes the same height as a longer one, so the buttons below stay put when the text
            // changes, until the text grows past 100dp.
            Row(
                modifier = Modifier.fillMaxWidth(0.9f).heightIn(min = 100.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The text is centred and capped at five lines, so long caller-supplied messages
                // from Starting or Fatal are limited in height.
                PrimitiveLabels.MainTitle(
                    text = textToDisplay,
                    textAlign = TextAlign.Center,
                    maxLines = 5,
                )
            }
        }
    }

    /**
     * Builds the same button row as the inline copies in Default: Cancel only when
     * showCancelButton is set, Close on Starting/Fatal, and the delayed callback on
     * Success/Cancelled. Here the caller must supply successOrCancelledUpdateDelay, as there is no default.
     */
    @Composable
    fun ResultButtonSection(
        readResultState: RadioReadResult,
        showCancelButton: Boolean,
        onUserRequestedCancel: () -> Unit,
        onSuccessOrCancelEncountered: () -> Unit,
        successOrCancelledUpdateDelay: Long,
        onUserRequestedClose: () -> Unit,
    ) {
        // This is the same half-width centred row as the inline copies, so placing it in a column
        // gives the same button size and position.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Cancelling and any other unlisted type emit nothing here as well, so no button is
            // offered while a cancel is in progress.
            when (readResultState.resultType) {
                ResultType.Progress -> {
                    if (showCancelButton) {
                        Buttons.BlockTextButtonPrimary(
                            modifier = Modifier.debugSemantics(CancelDialogSemantics),
                            text = stringResource(StringIds.cancel),
                            onClick = { onUserRequestedCancel() },
                        )
                    }
                }
                ResultType.Starting,
                ResultType.Fatal -> {
                    // Close button
                    Buttons.BlockTextButtonPrimary(
                        modifier = Modifier.debugSemantics(CloseDialogSemantics),
                        text = stringResource(StringIds.close),
                        onClick = { onUserRequestedClose() },
                    )
                }
                ResultType.Cancelled,
                ResultType.Success -> {
                    // Automatically call after delay
                    LaunchedEffect(readResultState) {
                        // The effect belongs to this call site. If the section is placed in both
                        // layout branches, switching branch cancels the wait and starts a full
                        // successOrCancelledUpdateDelay again.
                        delay(successOrCancelledUpdateDelay)
                        // The callback fires once per distinct readResultState that stays Success
                        // or Cancelled for the whole delay; a shorter stay cancels it.
                        onSuccessOrCancelEncountered()
                    }
                }
                else -> {
                    // Cancelling: no buttons
                }
            }
        }
    }
}
