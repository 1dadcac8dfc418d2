/*
 * Draws one circular dot per pager page inside a flow row, giving the dot at the pager's current
 * page the theme's primary color and every other dot the inactive indicator color.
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

@Composable
fun FlowRowScope.PagerIndicatorRow(state: PagerState) {
    // Zero pages draws nothing; with three pages, indices 0, 1 and 2 each get a dot.
    for (index in 0 until state.pageCount) {
        val colors = LocalCoreUiColors.current
        val color = if (state.currentPage == index) {
            MaterialTheme.colorScheme.primary
        } else{
            colors.pagerIndicatorInactive
        }
        // Padding comes before the clip, so each 16dp circle occupies a 20 by 24 dp slot.
        Box(
            modifier = Modifier
                .padding(2.dp, 4.dp)
                .clip(CircleShape)
                .background(color)
                .size(16.dp)
        )
    }
}
