/*
 * Draws one circular dot per pager page inside a flow row. The dot for the current page is filled
 * with the theme primary colour and every other dot with the inactive indicator colour.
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

private class PageIndicatorRow(private val state: PagerState) {
    /**
     * Reads pageCount and currentPage from the pager state, so the dots recompose as pages change;
     * with zero pages nothing is drawn.
     */
    @Composable
    fun FlowRowScope.Content() = repeat(state.pageCount) { i ->
        val colors = LocalCoreUiColors.current
        // Padding comes first so it sits outside the dot, and clip comes before background so the
        // fill is circular. The result is a 16 dp dot with 2 dp gaps either side.
        Box(
            modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 4.dp)
                .clip(CircleShape)
                .background(
                    when (state.currentPage == i) {
                        true -> MaterialTheme.colorScheme.primary
                        false -> colors.pagerIndicatorInactive
                    }
                )
                .size(16.dp)
        )
    }
}
