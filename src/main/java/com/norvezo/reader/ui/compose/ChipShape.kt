/*
 * Supplies a Compose Shape for chips, parameterised by group membership and whether the chip is
 * first or last.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

data class ChipShape(
    val isPartOfOrGroup: Boolean = false,
    val isFirst: Boolean = true,
    val isLast: Boolean = true
): Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Every flag combination yields the same rectangle spanning the full size, regardless of
        // layout direction or density.
        return Outline.Rectangle(size.toRect())
    }
}
