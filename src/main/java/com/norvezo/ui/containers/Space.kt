/*
 * Provides spacing and divider composables for stacked layouts. There are full-width spacers of
 * fixed height, a full-height spacer of fixed width for rows, and Material3 dividers. The
 * dividers' default colour is read from the current theme's onBackground.
 * UnderlinedDelineationSpace combines two spacers and a divider into one underline separator.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Space {

    @Composable
    fun FormDelineationSpace(height: Dp = 18.dp,) {
        Spacer(Modifier
            .fillMaxWidth()
            .height(height))
    }

    /**
     * Its thickness defaults to Dp.Hairline, which Compose draws as a single-pixel line whatever
     * the screen density, not as a fixed dp width.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun HorizontalDivider(
        height: Dp = Dp.Hairline,
        color: Color = MaterialTheme.colorScheme.onBackground,
    ) {
        Divider(
            Modifier.fillMaxWidth(),
            thickness = height,
            color = color
        )
    }

    @Composable
    fun ColumnSpace(height: Dp = 8.dp,) {
        Spacer(Modifier
            .fillMaxWidth()
            .height(height))
    }

    /**
     * The spacer fills the parent's height, so only its width is fixed, and it is suited to the
     * inside of a row.
     */
    @Composable
    fun RowSpace(width: Dp = 8.dp,) {
        Spacer(Modifier
            .fillMaxHeight()
            .width(width))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun UnderlinedDelineationSpace(
        modifier: Modifier = Modifier,
        height: Dp = Dp.Hairline,
        color: Color = MaterialTheme.colorScheme.onBackground,
    ) {
        // This stacks a 1.dp gap, then the divider, then an 8.dp gap. The modifier parameter
        // reaches only the divider; both spacers always span the full width.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        // Primary divider
        Divider(
            modifier,
            thickness = height,
            color = color
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
    }

    /**
     * A vertical gap of the given height, for use between stacked items.
     */
    @Composable
    fun VerticalSpace(height: Dp) {
        Spacer(Modifier.height(height))
    }

}
