/*
 * Supplies row layouts that wrap Compose's Row with preset width, padding, alignment and
 * arrangement choices, each running the caller's content in the row's RowScope. CenteredRow builds
 * on FullWidthRow, the others construct their Row directly, and no state is shared between them.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object Rows {

    /**
     * A row that fills the available width, with vertical padding around its children.
     */
    @Composable
    fun FullWidthRow(
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        arrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalSpacing: Dp = 4.dp,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Vertical padding is added both above and below the row, so with the 4.dp default two
        // stacked rows sit 8.dp apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = verticalSpacing),
            verticalAlignment = verticalAlignment,
            horizontalArrangement = arrangement,
        ) {
            content()
        }
    }

    /**
     * A Row that occupies a fixed fraction of the available width.
     */
    @Composable
    fun FractionalRow(
        arrangement: Arrangement.Horizontal = Arrangement.Start,
        fraction: Float,
        content: @Composable RowScope.() -> Unit,
    ) {
        // fraction scales the incoming maximum width: 0.5f on a 360.dp parent gives a 180.dp row.
        // Children keep Row's default top alignment.
        Row(
            modifier = Modifier.fillMaxWidth(fraction),
            horizontalArrangement = arrangement,
        ) {
            content()
        }
    }

    /**
     * A full-width row whose children are centered horizontally.
     */
    @Composable
    fun CenteredRow(content: @Composable RowScope.() -> Unit) {
        // Keeps FullWidthRow's 4.dp vertical padding and top alignment; only the horizontal
        // arrangement changes.
        FullWidthRow(arrangement = Arrangement.Center, content = content)
    }

    /**
     * A full-width Row with padding on each side, its children centered vertically.
     */
    @Composable
    inline fun PaddedFormRow(
        topPadding: Dp = 8.dp,
        endPadding: Dp = 8.dp,
        startPadding: Dp = 8.dp,
        bottomPadding: Dp = 8.dp,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Padding comes before fillMaxWidth, so the row plus its padding fills the parent: with
        // the 8.dp defaults on a 360.dp parent, the children share 344.dp.
        Row(
            modifier = Modifier
                .padding(
                    start = startPadding,
                    top = topPadding,
                    end = endPadding,
                    bottom = bottomPadding,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            content()
        }
    }
}
