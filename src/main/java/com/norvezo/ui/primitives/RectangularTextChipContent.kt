/*
 * Draws a rectangular text chip as a callable composable whose constructor just stores its
 * arguments. Each invoke picks the selected or default chip text style from the theme typography.
 * It then draws a clickable, colored, padded box with centered text.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import theme.LocalCoreUiTypography

class RectangularTextChipContent(
    isEnabled: Boolean,
    onClick: () -> Unit,
    colorBg: Color,
    padding: Dp,
    isSelected: Boolean,
    text: String,
    color: Color,
    fontSize: TextUnit,
    maxLines: Int
): @Composable () -> Unit {
    private val enabled: Boolean
    private val onClick: () -> Unit
    private val backgroundColor: Color
    private val padding: Dp
    private val selected: Boolean
    private val text: String
    private val textColor: Color
    private val fontSize: TextUnit
    private val maxLines: Int

    init {
        enabled = isEnabled
        this.onClick = onClick
        backgroundColor = colorBg
        this.padding = padding
        selected = isSelected
        this.text = text
        textColor = color
        this.fontSize = fontSize
        this.maxLines = maxLines
    }

    @Composable
    override fun invoke() {
        val typography = (LocalCoreUiTypography.current)
        // Only the style depends on the selection state; the colors and font size come from the
        // constructor either way.
        val style =
            (if (selected) typography.chipTextStyleSelected else typography.chipTextStyleDefault)

        // Clickable comes first, so the tap area covers both the background and the padding around
        // the text.
        Box(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = onClick)
                .background(backgroundColor)
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The child's own Center alignment overrides the box's TopStart content alignment, and
            // an explicit fontSize takes precedence over the style's size. Text that runs past
            // maxLines ends in an ellipsis.
            Text(
                text = text,
                modifier = Modifier.align(alignment = Alignment.Center),
                color = textColor,
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = (maxLines),
                style = (style)
            )
        }
    }
}
