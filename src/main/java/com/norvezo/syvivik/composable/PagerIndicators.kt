/*
 * Draws one round 16dp dot per pager page inside a FlowRow, filling the current page's dot with
 * the theme's primary colour and every other dot with the inactive indicator colour.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors

internal class PagerIndicators(private val pagerState: PagerState) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        // One Box per page, and the repeat index `it` is the zero-based page number that is
        // compared with currentPage.
        repeat(pagerState.pageCount) {
            val colors = LocalCoreUiColors.current
            Box(
                modifier = Modifier.padding(
                    horizontal = 2.dp, vertical = 4.dp
                ).clip(CircleShape).background(
                    when (pagerState.currentPage) {
                        // Matches only when this dot's index equals currentPage. For example, with
                        // 3 pages and currentPage 1, the middle dot is primary and dots 0 and 2
                        // are inactive.
                        it -> MaterialTheme.colorScheme.primary
                        else -> colors.pagerIndicatorInactive
                    }
                ).size(16.dp)
            )
        }
    }
}
