/*
 * Shows one of two summary illustrations for a ControlSummary value and cross-fades over 260 ms
 * when a new value replaces the current one. The class is a function of (Composer, Int) holding a
 * fixed summary, so it can be passed wherever a block of that shape is expected.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ControlSummaryPanelLambda(
    private val summary: TorteTixTutorialExamples.ControlSummary,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, _changed: Int) {
        // The when below switches on activeSummary, the state Crossfade is drawing, which can be
        // the outgoing one mid-fade; switching on summary instead would draw the new illustration
        // in both layers.
        Crossfade(
            targetState = summary,
            modifier = Modifier.fillMaxSize(),
            animationSpec = tween(durationMillis = 260),
            label = "background-reading-control-summary",
        ) { activeSummary ->
            when (activeSummary) {
                // The branches differ only in icon, title and the two chip labels.
                TorteTixTutorialExamples.ControlSummary.MapSettings ->
                    ControlSummaryIllustration(
                        icon = Icons.Outlined.Settings,
                        title = "Map settings",
                        firstChip = "Resize",
                        secondChip = "Move",
                    )

                TorteTixTutorialExamples.ControlSummary.Status ->
                    ControlSummaryIllustration(
                        icon = Icons.Outlined.KeyboardArrowDown,
                        title = "Status",
                        firstChip = "Collapse",
                        secondChip = "Show again",
                    )
            }
        }
    }
}
