/*
 * Draws a rectangular chip with one block of centred text over a background colour, wrapping to at
 * most maxLines lines and ending with an ellipsis when the text is cut. The selected flag only
 * switches between the theme's selected and default chip text styles. Colours, enabled state and
 * the click action are supplied by the caller.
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
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiTypography

@Composable
fun RectangularTextChip(
    text: String,
    maxLines: Int = 1,
    fontSize: TextUnit,
    textColor: Color,
    backgroundColor: Color,
    padding: Dp = 9.dp,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The click handler comes before the background and the padding, so the whole padded box
    // responds to taps; a padding of 9dp is applied by default.
    Box(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .background(backgroundColor)
            .padding(padding)
    ) {
        val typography = LocalCoreUiTypography.current

        // The explicit fontSize argument is merged over whichever chip style is chosen, so both
        // selected and unselected text use the caller's size.
        Text(
            text = text,
            maxLines = maxLines,
            fontSize = fontSize,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.Center),
            style = if (selected) typography.chipTextStyleSelected else typography.chipTextStyleDefault,
        )
    }
}
