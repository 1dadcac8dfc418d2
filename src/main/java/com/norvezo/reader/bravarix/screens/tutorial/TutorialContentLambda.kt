/*
 * Supplies two bodies for the tutorial screens. The first draws a stored content block inside an
 * animation scope. The second lays out a tutorial item inside a constrained box. It reads the
 * box's maximum width and height and the font scale, derives size flags from them, and runs the
 * flags through one ordered when, where the first matching case picks the page. Some visuals get
 * dedicated pages. Other visuals get the item's copy text and example content arranged in a row or
 * a column.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * The scope argument is never passed on, so content has no access to the visibility transition.
 */
class EntranceContentLambda(
    private val content: @Composable () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        _changed: Int,
    ) {
        content()
    }
}

class TutorialContentLambda(
    private val item: TorteTixTutorialItem,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        _changed: Int,
    ) {
        val maxWidth = boxScope.maxWidth
        val maxHeight = boxScope.maxHeight
        // A font scale above 1.3 clears every flag that checks it. Large text then never reaches
        // the short-landscape Row or the portrait Animations Column.
        val expandedScale = LocalDensity.current.fontScale > 1.3f
        val compactHeight = maxHeight < 360.dp
        // For a 640×400 dp box at normal font scale, isWideLandscape, isVeryShortLandscape and
        // isLargeLandscape are all true, and compactHeight is false.
        val isWideLandscape = maxWidth >= 560.dp && !expandedScale
        val isVeryShortLandscape = isWideLandscape && maxHeight < 420.dp
        val isLargeLandscape = maxWidth >= 600.dp && !expandedScale
        // This is false only when the box is at least as tall as it is wide and at least 420 dp
        // high. For example, 400×800 hides the footer, while 800×400 and 380×400 show it.
        val showControlFooter = !(maxWidth <= maxHeight && maxHeight >= 420.dp)
        // The two tall thresholds differ. A 400×610 box sets isTallNarrowPortrait, which feeds
        // AnimationsDetail, but not isTallPortrait, which feeds Controls.
        val isTallPortrait = maxHeight >= 620.dp && maxHeight > maxWidth && !expandedScale
        val isTallNarrowPortrait = maxHeight >= 600.dp && maxHeight > maxWidth && !expandedScale

        // Layout is chosen by visual first, then by the space available.
        when {
            // Partial visuals are checked first, so they reach their page at any size, even a very
            // short landscape one.
            item.visual == TorteTixTutorialVisual.Partial ||
                item.visual == TorteTixTutorialVisual.PartialReasons ->
                TorteTixTutorialLayout.PartialChapterPage(
                    item = item,
                    compactHeight = compactHeight,
                    isWideLandscape = isWideLandscape,
                    modifier = Modifier.fillMaxSize(),
                )

            item.visual == TorteTixTutorialVisual.Controls ->
                TorteTixTutorialLayout.ControlsPage(
                    item = item,
                    showControlFooter = showControlFooter,
                    compactDescriptions = isTallPortrait,
                    modifier = Modifier.fillMaxSize(),
                )

            // A 580×400 box fails the 600 dp check and falls to the Row below. A 580×500 box falls
            // to the scrolling column with a 320 dp content minimum.
            item.visual == TorteTixTutorialVisual.Conclusions && isLargeLandscape ->
                TorteTixTutorialExamples.LandscapeConclusions(
                    title = item.title,
                    modifier = Modifier.fillMaxSize(),
                )

            // Both halves take an equal width share after the 24 dp gap. Only the copy scrolls, so
            // long text scrolls while the example stays fixed. Vertical padding drops to 4 dp
            // below a height of 300 dp.
            isVeryShortLandscape ->
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = 20.dp,
                            vertical = if (maxHeight < 300.dp) 4.dp else 12.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TorteTixTutorialLayout.Copy(
                        item = item,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState()),
                    )
                    TorteTixTutorialExamples.Content(
                        visual = item.visual,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    )
                }

            // This case does not scroll. The example fills whatever height is left after the copy
            // and the 32 dp spacer.
            item.visual == TorteTixTutorialVisual.Animations &&
                maxHeight > maxWidth && !expandedScale ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TorteTixTutorialLayout.Copy(
                        item = item,
                        modifier = Modifier.fillMaxWidth(),
                        centerText = true,
                    )
                    Spacer(Modifier.height(32.dp))
                    TorteTixTutorialExamples.Content(
                        visual = item.visual,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }

            // Because this case sits after the short-landscape one, AnimationsDetail uses the Row
            // in a very short landscape box.
            item.visual == TorteTixTutorialVisual.AnimationsDetail ->
                TorteTixTutorialLayout.AnimationsColorReveal(
                    item = item,
                    compactHeight = isTallNarrowPortrait,
                    modifier = Modifier.fillMaxSize(),
                )

            else -> {
                // This ignores font scale. Portrait Animations at normal scale was taken above, so
                // here it is true only with enlarged text, which keeps the centred copy and the 32
                // dp gap.
                val portraitAnimations = item.visual == TorteTixTutorialVisual.Animations &&
                    maxHeight > maxWidth
                // For other visuals, a 400×500 box gives 170 dp and a 400×700 box gives 220 dp.
                val contentMinHeight = when (item.visual) {
                    TorteTixTutorialVisual.Animations -> 210.dp
                    TorteTixTutorialVisual.Conclusions -> 320.dp
                    else -> if (maxHeight < 560.dp) 170.dp else 220.dp
                }
                // Inside verticalScroll the column has no height limit, so the example gets a
                // minimum height rather than a weight share. The padding is applied inside the
                // scrolled area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TorteTixTutorialLayout.Copy(
                        item = item,
                        modifier = Modifier.fillMaxWidth(),
                        centerText = portraitAnimations,
                    )
                    // The gap is 32 dp for portrait Animations, 20 dp for other Animations and 12
                    // dp for everything else.
                    Spacer(
                        Modifier.height(
                            if (portraitAnimations) {
                                32.dp
                            } else if (item.visual == TorteTixTutorialVisual.Animations) {
                                20.dp
                            } else {
                                12.dp
                            },
                        ),
                    )
                    TorteTixTutorialExamples.Content(
                        visual = item.visual,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = contentMinHeight),
                    )
                }
            }
        }
    }
}
