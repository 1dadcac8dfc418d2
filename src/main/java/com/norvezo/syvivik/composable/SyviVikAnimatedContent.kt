/*
 * Draws a full-screen, nearly opaque overlay for a radio read result and does nothing when the
 * result is null. Short landscape screens get a two-column row, and every other screen gets a
 * single column. Both layouts show the progress section and a centered button area whose content
 * depends on the result type. Progress offers Cancel, Fatal and Starting offer Close, and Success
 * or Cancelled dismiss themselves after 800 ms through the view model.
 */
package com.norvezo.syvivik.composable

import android.content.res.Configuration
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.coroutines.delay

@Composable
fun AnimatedVisibilityScope.SyviVikAnimatedContent(
    readResult: RadioReadResult?,
    viewModel: SyviVikViewModelContract,
) {
    // A null result returns before any layout is composed, so no overlay appears.
    val result = readResult ?: return
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val screenHeight = configuration.screenHeightDp

    // Example: a landscape phone reporting 411 dp of height takes the row layout, while a
    // landscape screen of 800 dp, or any portrait screen, takes the column layout; exactly 600 dp
    // also goes to the column.
    if (isLandscape && screenHeight < 600) {
        val rowSpacing = 12.dp

        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                )
                .clickable(enabled = true, onClick = EmptyAction),
            horizontalArrangement = Arrangement.spacedBy(rowSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically

        ) {

            // Weights of 1.2 to 1 give the progress section about 55% of the row width (1.2 /
            // 2.2).
            Column(
                modifier = Modifier.weight(1.2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WirelessReadingSplashScreen.ProgressBarSection(result)
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The row takes half the column width, and the single button is centered inside
                // it.
                Row(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // These branches repeat those of the column layout below, so any change here
                    // needs the same change there.
                    when (result.resultType) {
                        RadioReadResult.ResultType.Progress -> {
                            Buttons.BlockTextButtonPrimary(
                                Modifier.debugSemantics(CancelDialogSemantics),
                                text = stringResource(StringIds.cancel),
                                actionDispatcher = viewModel::onFirstButtonClicked,
                            )
                        }

                        RadioReadResult.ResultType.Success,
                        RadioReadResult.ResultType.Cancelled -> {
                            // Keying on result restarts the 800 ms timer when a new result
                            // arrives, and leaving this branch cancels the pending dismissal.
                            LaunchedEffect(result) {
                                delay(800)
                                viewModel.onAutoDismissSyviVik()
                            }
                        }

                        // Starting shows Close rather than Cancel, and it routes to
                        // onSecondButtonClicked, not onFirstButtonClicked.
                        RadioReadResult.ResultType.Fatal,
                        RadioReadResult.ResultType.Starting -> {
                            Buttons.BlockTextButtonPrimary(
                                Modifier.debugSemantics(CloseDialogSemantics),
                                text = stringResource(StringIds.close),
                                actionDispatcher = viewModel::onSecondButtonClicked,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    } else {
        // Sets the gap between the progress section and the buttons: 100 dp when the height is
        // above 600 dp, otherwise 40 dp, so a height of exactly 600 gets 40.
        val topPadding = if (screenHeight > 600) 100.dp else 40.dp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                )
                .clickable(
                    enabled = true,
                    onClick = EmptyAction
                ),
            verticalArrangement = Arrangement.spacedBy(topPadding, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WirelessReadingSplashScreen.ProgressBarSection(result)

            Row(
                modifier = Modifier.fillMaxWidth(0.5f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Any result type not named here falls through to the empty else branch and shows
                // no button.
                when (result.resultType) {
                    RadioReadResult.ResultType.Progress -> {
                        Buttons.BlockTextButtonPrimary(
                            Modifier.debugSemantics(CancelDialogSemantics),
                            text = stringResource(StringIds.cancel),
                            actionDispatcher = viewModel::onFirstButtonClicked,
                        )
                    }

                    RadioReadResult.ResultType.Success,
                    RadioReadResult.ResultType.Cancelled -> {
                        // Success or cancellation ends the overlay without input: the view model's
                        // auto-dismiss is called 800 ms after the result appears.
                        LaunchedEffect(result) {
                            delay(800)
                            viewModel.onAutoDismissSyviVik()
                        }
                    }

                    RadioReadResult.ResultType.Fatal,
                    RadioReadResult.ResultType.Starting -> {
                        Buttons.BlockTextButtonPrimary(
                            Modifier.debugSemantics(CloseDialogSemantics),
                            text = stringResource(StringIds.close),
                            actionDispatcher = viewModel::onSecondButtonClicked,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
