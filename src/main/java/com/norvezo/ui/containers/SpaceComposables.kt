/*
 * Spacing and divider composables, grouped in one object, for separating items in rows, columns
 * and forms. Each function emits a Spacer or Divider sized by its parameters, and the dividers
 * default to the theme's onBackground colour.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpaceComposables {

    /**
     * The spacer fills the parent's height and has a fixed width, so inside a Row it makes a
     * horizontal gap of the given width.
     */
    @Composable
    public fun RowSpace(width: Dp = 8.dp) = Spacer(modifier = Modifier
        .fillMaxHeight()
        .width(width))

    @Composable
    public fun ColumnSpace(height: Dp = 8.dp) = Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(height))

    @Composable
    public fun FormDelineationSpace(height: Dp = 18.dp) = Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(height))

    /**
     * The divider always spans the full width, and only its thickness and colour can change.
     */
    @Composable
    public fun HorizontalDivider(
        thickness: Dp = Dp.Hairline,
        color: Color = MaterialTheme.colorScheme.onBackground,) {

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = thickness,
            color = color,
        )
    }

    /**
     * The caller's modifier goes only to the Divider; the spacers around it stay full width. With
     * a 1dp thickness, for example, the block is 1 + 1 + 8 = 10dp tall.
     */
    @Composable
    public fun UnderlinedDelineationSpace(modifier: Modifier = Modifier,
                                          thickness: Dp = Dp.Hairline,
                                          color: Color = MaterialTheme.colorScheme.onBackground,) {

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp))

        Divider(
            modifier = modifier,
            thickness = thickness,
            color = color,
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(8.dp))
    }
}
