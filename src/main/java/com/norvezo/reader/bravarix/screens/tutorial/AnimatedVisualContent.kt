/*
 * Chooses which tutorial example to draw for an item inside animated content. The choice depends
 * on the item's visual kind, the direction of the transition (`forward`) and whether a summary is
 * shown (`hasSummary`).
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Implements the composable content lambda type that AnimatedContent expects, so an instance can
 * be passed directly as its content; visual kinds other than the two handled here draw nothing.
 */
class AnimatedVisualContent(val forward: Boolean, val hasSummary: Boolean) :
    @Composable AnimatedContentScope.(TorteTixTutorialItem) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, item: TorteTixTutorialItem): Unit = with(scope) {
        when (item.visual) {
            TorteTixTutorialVisual.PartialOrder -> {
                // The compact overview appears only when moving forward with a summary. Moving
                // backward, or having no summary, shows the full example, and its intro plays only
                // when moving backward.
                if (forward && hasSummary) {
                    TorteTixTutorialLayout.CompactPartialOverviewExample(
                        item,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    TorteTixTutorialLayout.PartialOverviewExample(
                        item,
                        playIntro = !forward,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
            TorteTixTutorialVisual.PartialReasons -> {
                if (hasSummary) {
                    // `focusSelection` is `!forward` in both layouts, but `selectOutOfDrop` flips:
                    // landscape passes `forward` while portrait passes `!forward`.
                    TorteTixTutorialLayout.LandscapePartialReasonsExample(
                        item,
                        focusSelection = !forward,
                        selectOutOfDrop = forward,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    TorteTixTutorialLayout.PartialReasonsPortraitExample(
                        item,
                        focusSelection = !forward,
                        selectOutOfDrop = !forward,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
            // Other visuals show nothing here.
            else -> {}
        }
    }

}
