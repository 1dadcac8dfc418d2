/*
 * Draws a full-screen overlay while a radio read runs, choosing one of four near-identical layouts
 * from two inputs. The state index decides whether a cancel option exists: 1 drops it, and any
 * other value keeps it. The device configuration decides the arrangement: short landscape windows
 * put progress and buttons side by side, and all other windows stack them. The current
 * RadioReadResult drives both the progress section and which control appears, and user choices
 * leave only through the dispatcher as CancelAction or CloseAction; Success and Cancelled results
 * close by themselves after a short pause.
 */
package com.norvezo.syvivik.activity

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.composable.WirelessReadingSplashScreen
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.viewmodel.configuration.CancelAction
import com.norvezo.syvivik.viewmodel.configuration.CloseAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import kotlinx.coroutines.delay

/**
 * Splash screen content shown while a hardware radio operation is running.
 * A state index of 1 shows the non-cancellable variant, any other the default one.
 */
@Composable
fun HardwareRadioOperationsSplashScreenContent(
    scope: AnimatedVisibilityScope,
    resultState: State<RadioReadResult?>,
    stateIndex: State<Int>,
    dispatcher: ConfigurationDispatcher,
) {
    // Reading both State values here makes this composable recompose when either changes. A null
    // result renders nothing at all, not even the back-press handler below.
    resultState.value?.let { result ->
        when (stateIndex.value) {
            // Only the exact value 1 takes this branch; 0, 2 or a negative index all fall to the
            // else branch, which shows a cancel button during Progress.
            1 -> {
                // Reading this composition local makes the layout choice run again when rotation
                // or a window resize changes the configuration.
                val configuration = LocalConfiguration.current
                val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // Height in dp compared with 600 below; for example, a landscape window reporting
                // 411 dp takes the split layout.
                val screenHeightDp = configuration.screenHeightDp

                // Swallow back presses while the operation cannot be cancelled
                BackHandler {}

                // Landscape mode with short height: Split layout side by side
                if (isLandscape && screenHeightDp < 600) {
                    // The 95% opaque background plus a clickable with an empty handler makes the
                    // overlay consume taps, so presses do not reach content drawn underneath.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                            .clickable(enabled = true, onClick = {}),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left side: Progress bar
                        Column(
                            modifier = Modifier.weight(1.2f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The 1.2 and 1.0 weights share the row width left after the 12 dp
                            // gap, giving the progress section 1.2/2.2, about 55%, and the button
                            // column about 45%.
                            WirelessReadingSplashScreen.ProgressBarSection(result)
                        }

                        // Right side: Button
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // At half its column's width, the button row spans about 22% of the
                            // screen width in this split layout.
                            Row(
                                modifier = Modifier.fillMaxWidth(0.5f),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // In this variant Progress shows no control, so the user can
                                // neither cancel nor close until the result changes to another
                                // type.
                                when (result.resultType) {
                                    RadioReadResult.ResultType.Progress -> {
                                        // No button shown while in progress
                                    }

                                    // Fatal and Starting both offer a manual close. The click only
                                    // dispatches CloseAction and changes nothing locally, so the
                                    // overlay stays until the states passed in change.
                                    RadioReadResult.ResultType.Fatal,
                                    RadioReadResult.ResultType.Starting -> {
                                        Buttons.BlockTextButtonPrimary(
                                            modifier = Modifier.debugSemantics { testTag = "close" },
                                            text = stringResource(StringIds.close)
                                        ) {
                                            dispatcher.dispatch(CloseAction)
                                        }
                                    }

                                    // LaunchedEffect keyed on result restarts its timer whenever a
                                    // different result value arrives. If the type leaves Success
                                    // or Cancelled before the delay ends, the effect leaves
                                    // composition and is cancelled, and no CloseAction is sent.
                                    RadioReadResult.ResultType.Success,
                                    RadioReadResult.ResultType.Cancelled -> {
                                        // Auto-close handled below
                                        LaunchedEffect(result) {
                                            // Each layout branch holds its own effect call site,
                                            // so a rotation during this pause cancels this timer
                                            // and starts a fresh one in the other layout. In that
                                            // case the close can come up to 800 ms later than the
                                            // result.
                                            delay(800L)
                                            // This dispatch runs once per effect start; while the
                                            // same result stays and the layout does not change, it
                                            // is not sent again.
                                            dispatcher.dispatch(CloseAction)
                                        }
                                    }

                                    else -> {
                                        // For other states, don't show close button
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Portrait mode or Landscape with normal height: Stack vertically
                    val spacing = if (screenHeightDp > 600) {
                        // Windows taller than 600 dp get 100 dp between the progress section and
                        // the button row.
                        100.dp
                    } else {
                        // Example: a landscape window exactly 600 dp tall misses the split layout,
                        // which needs under 600, and misses the 100 dp spacing, which needs over
                        // 600, so it lands here with 40 dp.
                        40.dp
                    }

                    // spacedBy with Alignment.Top packs the children from the top with the chosen
                    // gap instead of centering them vertically.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                            .clickable(enabled = true, onClick = {}),
                        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        WirelessReadingSplashScreen.ProgressBarSection(result)

                        Row(
                            modifier = Modifier.fillMaxWidth(0.5f),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Same mapping as the split layout: no control during Progress, a
                            // close button for Fatal and Starting, and a timed close for Success
                            // and Cancelled.
                            when (result.resultType) {
                                RadioReadResult.ResultType.Progress -> { }

                                RadioReadResult.ResultType.Fatal,
                                RadioReadResult.ResultType.Starting -> {
                                    Buttons.BlockTextButtonPrimary(
                                        modifier = Modifier.debugSemantics { testTag = "close" },
                                        text = stringResource(StringIds.close)
                                    ) {
                                        dispatcher.dispatch(CloseAction)
                                    }
                                }

                                RadioReadResult.ResultType.Success,
                                RadioReadResult.ResultType.Cancelled -> {
                                    // This effect is a separate call site from the split-layout
                                    // one, so switching layouts while it waits cancels the other
                                    // timer and starts this one from zero.
                                    LaunchedEffect(result) {
                                        delay(800L)
                                        dispatcher.dispatch(CloseAction)
                                    }
                                }

                                else -> { }
                            }
                        }
                    }
                }
            }
            else -> {
                // This variant registers no BackHandler, so back presses are not intercepted here.
                val configuration = LocalConfiguration.current
                val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val screenHeightDp = configuration.screenHeightDp

                // Landscape mode with short height: Split layout side by side
                if (isLandscape && screenHeightDp < 600) {
                    // Same overlay as the index-1 split layout: it consumes taps, uses a 95%
                    // opaque background and splits the width 1.2 to 1.0.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                            .clickable(enabled = true, onClick = {}),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left side: Progress bar
                        Column(
                            modifier = Modifier.weight(1.2f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            WirelessReadingSplashScreen.ProgressBarSection(result)
                        }

                        // Right side: Buttons
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(0.5f),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                when (result.resultType) {
                                    // Progress is the only type for which the two variants differ;
                                    // here it gets a cancel button.
                                    RadioReadResult.ResultType.Progress -> {
                                        Buttons.BlockTextButtonPrimary(
                                            modifier = Modifier.debugSemantics { testTag = "cancel" },
                                            text = stringResource(StringIds.cancel)
                                        ) {
                                            // Sends CancelAction only. The screen reacts when the
                                            // passed-in states change, and a later Cancelled
                                            // result would then close it after 800 ms through the
                                            // effect below.
                                            dispatcher.dispatch(CancelAction)
                                        }
                                    }

                                    RadioReadResult.ResultType.Fatal,
                                    RadioReadResult.ResultType.Starting -> {
                                        // All four layouts use the same "close" and "cancel" tag
                                        // strings, so a lookup by tag finds the button whatever
                                        // layout is active.
                                        Buttons.BlockTextButtonPrimary(
                                            modifier = Modifier.debugSemantics { testTag = "close" },
                                            text = stringResource(StringIds.close)
                                        ) {
                                            dispatcher.dispatch(CloseAction)
                                        }
                                    }

                                    RadioReadResult.ResultType.Success,
                                    RadioReadResult.ResultType.Cancelled -> {
                                        // Auto-close handled below
                                        LaunchedEffect(result) {
                                            delay(800L)
                                            // As in the index-1 branch, this dispatch is skipped
                                            // if the effect is cancelled before the delay ends.
                                            dispatcher.dispatch(CloseAction)
                                        }
                                    }

                                    else -> {
                                        // For other states, don't show buttons
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Portrait mode or Landscape with normal height: Stack vertically
                    val spacing = if (screenHeightDp > 600) {
                        100.dp
                    } else {
                        40.dp
                    }

                    // Mirrors the stacked layout of the index-1 branch: 100 dp spacing above 600
                    // dp height, 40 dp otherwise.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                            .clickable(enabled = true, onClick = {}),
                        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        WirelessReadingSplashScreen.ProgressBarSection(result)

                        Row(
                            modifier = Modifier.fillMaxWidth(0.5f),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            when (result.resultType) {
                                RadioReadResult.ResultType.Progress -> {
                                    // In the stacked layout the cancel button sits centered in a
                                    // row half as wide as the screen.
                                    Buttons.BlockTextButtonPrimary(
                                        modifier = Modifier.debugSemantics { testTag = "cancel" },
                                        text = stringResource(StringIds.cancel)
                                    ) {
                                        dispatcher.dispatch(CancelAction)
                                    }
                                }

                                RadioReadResult.ResultType.Fatal,
                                RadioReadResult.ResultType.Starting -> {
                                    Buttons.BlockTextButtonPrimary(
                                        modifier = Modifier.debugSemantics { testTag = "close" },
                                        text = stringResource(StringIds.close)
                                    ) {
                                        dispatcher.dispatch(CloseAction)
                                    }
                                }

                                RadioReadResult.ResultType.Success,
                                RadioReadResult.ResultType.Cancelled -> {
                                    // Keyed on result like the other three timers; only the one in
                                    // the active variant and layout is composed, so only that one
                                    // can dispatch.
                                    LaunchedEffect(result) {
                                        delay(800L)
                                        dispatcher.dispatch(CloseAction)
                                    }
                                }

                                else -> { }
                            }
                        }
                    }
                }
            }
        }
    }
}
