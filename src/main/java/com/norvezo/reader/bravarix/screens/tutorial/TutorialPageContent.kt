/*
 * Draws the tutorial page at `targetStep` by passing that item to `TorteTixTutorialLayout.Page` at
 * full size. The index must lie within `pages`.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TutorialPageContent(val pages: List<TorteTixTutorialItem>) {
    @Composable
    fun invoke(scope: AnimatedContentScope, targetStep: Int) {
        TorteTixTutorialLayout.Page(pages[targetStep], Modifier.fillMaxSize())
    }

}
