/*
 * Draws a line of circular page dots inside a flow row, one dot per page in the pager state. The
 * current page's dot uses the theme's primary color, and every other dot uses an inactive color
 * from the app's color locals. The invoke method loops over the page count, picks each dot's color
 * inside separate replace groups, and emits a padded, clipped, filled Box for each index.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.CoreUiColors
import theme.CoreUiLocals

/**
 * Draws one dot per pager page, highlighting the current page.
 */
class PagerIndicatorRow(
    private val state: PagerState
) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRow: FlowRowScope, composer: Composer, flags: Int) {
        // Skips only when the masked bits equal 16 (0x10 set, bit 0 clear); this check does not
        // look at the pager state itself.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    57529151,
                    flags,
                    -1,
                    "com.norvezo.ui.containers.SyviVikImagePager.<anonymous>.<anonymous> (ImagePagers.kt:298)"
                )
            }

            // A page count of zero emits no dots.
            repeat(state.pageCount) { index ->
                val coreUiColors = composer.consume(CoreUiLocals.getLocalCoreUiColors()) as CoreUiColors

                // With 4 pages and currentPage 2, only the third dot uses primary, and the others
                // fall to the inactive color.
                val color = if (state.currentPage == index) {
                    composer.startReplaceGroup(-913268746)
                    val primary = MaterialTheme.INSTANCE.getColorScheme(composer, 6).primary
                    composer.endReplaceGroup()
                    primary
                } else {
                    composer.startReplaceGroup(-913267963)
                    composer.endReplaceGroup()
                    coreUiColors.pagerIndicatorInactive
                }

                // Modifier order matters here: padding comes before clip and size, so each dot is
                // a 16 dp circle inside a 20 by 24 dp slot, and the padding stays unpainted.
                BoxKt.Box(
                    Modifier
                        .padding(horizontal = 2.dp, vertical = 4.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(16.dp),
                    composer,
                    0
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
