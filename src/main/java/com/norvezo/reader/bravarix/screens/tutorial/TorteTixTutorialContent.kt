/*
 * Draws the body of the tutorial sheet: an animated area holding the current page and, below it, a
 * step counter. The `scope` parameter is typed `Any` and is cast according to `variant`. Variant 0
 * needs a `BoxWithConstraintsScope`. Any other variant needs `PaddingValues`, builds its own
 * `BoxWithConstraints` padded by them and calls itself again with variant 0, so both paths end in
 * the same layout.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R

class TorteTixTutorialContent(
    val step: Int,
    val steps: List<TorteTixTutorialItem>,
    val visibleStep: Int,
    val totalSteps: Int,
    val variant: Int,
) {
    @Composable
    fun invoke(scope: Any) {

        when (variant) {
            0 -> {
                // This cast throws `ClassCastException` if a caller passes anything other than a
                // `BoxWithConstraintsScope` with variant 0.
                val sheetScope = scope as BoxWithConstraintsScope

                // Sheets under 420 dp tall get a smaller counter style and 6 dp instead of 20 dp
                // of bottom padding.
                val compactSheet = sheetScope.maxHeight < 420.dp

                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {
                    // The page area takes all height left over after the counter. The transition
                    // compares the new step with the old one. Going from step 1 to 2, the new page
                    // slides in from +width and the old one leaves toward -width; going back
                    // mirrors this. `visibleStep` is the slide duration and `totalSteps` the fade
                    // duration, both in milliseconds, since `tween` takes its first argument as
                    // `durationMillis`. `contentKey` keys content by the item at each index, so
                    // `step` must be a valid index into `steps`.
                    AnimatedContent(
                        targetState = step,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        transitionSpec = {
                            val forward = targetState > initialState
                            (slideInHorizontally(tween(visibleStep)) { width -> if (forward) width else -width } +
                                fadeIn(tween(totalSteps))) togetherWith
                                (slideOutHorizontally(tween(visibleStep)) { width -> if (forward) -width else width } +
                                    fadeOut(tween(totalSteps)))
                        },
                        label = "background-reading-tutorial-step",
                        contentKey = { steps[it] }
                    ) { targetStep ->
                        TutorialPageContent(steps).invoke(this, targetStep)
                    }
                    // The counter is one-based. With `step` 0 and five items, it formats the
                    // string with 1 and 5. The 128 dp end padding keeps the text clear of the
                    // right side of the sheet.
                    Text(
                        text = stringResource(
                            R.string.background_reading_tutorial_step_count,
                            step + 1,
                            steps.size
                        ),
                        modifier = Modifier.padding(
                            start = 24.dp,
                            end = 128.dp,
                            top = 0.dp,
                            bottom = if (compactSheet) 6.dp else 20.dp
                        ),
                        style = if (compactSheet) {
                            MaterialTheme.typography.labelMedium
                        } else {
                            MaterialTheme.typography.labelLarge
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }

            }

            else -> {
                val pageScope = scope as PaddingValues
                BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(pageScope)) {
                    // `this` is the `BoxWithConstraintsScope`, which satisfies the cast in the
                    // variant 0 branch.
                    TorteTixTutorialContent(step, steps, visibleStep, totalSteps, 0).invoke(this)
                }

            }
        }
    }

}
