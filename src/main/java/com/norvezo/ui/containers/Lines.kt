/*
 * Draws full-width horizontal divider lines for forms. The section and subsection variants pass
 * HorizontalRule a color read from LocalCoreUiColors during composition, so the theme sets their
 * look. HorizontalRule draws a one-pixel line across the padded width.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors

object Lines {

    @Composable
    fun DottedLine(modifier: Modifier = Modifier) {
        Canvas(modifier.fillMaxWidth().padding(bottom = 2.dp)) {
        }
    }

    /**
     * Section and subsection lines differ only in theme color and pass no padding, so both span
     * the full width.
     */
    @Composable
    fun FormSectionLine(
        modifier: Modifier = Modifier
    ) = HorizontalRule(modifier, color = LocalCoreUiColors.current.formSectionLineColor)

    @Composable
    fun FormSubsectionLine(
        modifier: Modifier = Modifier
    ) = HorizontalRule(modifier, color = LocalCoreUiColors.current.formSubsectionLineColor)

    @Composable
    fun HorizontalRule(
        modifier: Modifier = Modifier,
        start: Dp = 0.dp,
        top: Dp = 0.dp,
        end: Dp = 0.dp,
        bottom: Dp = 0.dp,
        color: Color = Color.Black
    ) {
        // Start and end padding shorten the line. Top and bottom padding move it within the
        // layout.
        Canvas(modifier.fillMaxWidth().padding(start = start, top = top, end = end, bottom = bottom)) {
            // The line sits at the canvas top (y = 0). Its stroke width of 1f is in pixels, not
            // dp, so it stays one pixel thick at any density.
            drawLine(
                color = color,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = 1f,
            )
        }
    }
}
