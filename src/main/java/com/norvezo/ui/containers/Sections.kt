/*
 * Groups screen content into padded column sections. Primary runs the caller's column-scoped
 * content inside a column with a separate margin on each edge. SubSection puts row-scoped content
 * inside Rows.FullWidthRow, within a column padded 2.dp above and below. Both align their children
 * to the start edge.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Sections {

    /**
     * Each margin pads only its own edge, so a caller can change one side: marginTop = 0.dp still
     * keeps 8.dp on the other three sides. Children are centred vertically in whatever height the
     * column is given.
     */
    @Composable
    inline fun Primary(
        marginStart: Dp = 8.dp,
        marginTop: Dp = 8.dp,
        marginEnd: Dp = 8.dp,
        marginBottom: Dp = 8.dp,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            Modifier
                .padding(
                    start = marginStart,
                    top = marginTop,
                    end = marginEnd,
                    bottom = marginBottom,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }

    @Composable
    fun SubSection(content: @Composable RowScope.() -> Unit,) {
        Column(
            Modifier
                .padding(vertical = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Rows.FullWidthRow {
                content()
            }
        }
    }
}
