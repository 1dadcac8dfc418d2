/*
 * Draws a fixed-size clickable chip with centered text whose font size comes from the text length;
 * invoking an instance emits it with the colors, tag and bold flag it was built with.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TextChipContent(
    val text: String,
    val onClick: () -> Unit,
    val backgroundColor: Color,
    val testTag: String,
    val isBold: Boolean,
    val color: Color,
) {

    @Composable
    operator fun invoke() {
        // The size is converted with toInt before use as sp, so a fractional size such as 14.7
        // becomes 14.
        val fontSize = fontSizeForTextChip(text.length).toInt()
        // Clickable and background come before padding, so the whole 132 by 76 dp area takes taps
        // and gets the color, while squareChipPadding only insets the content.
        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(color = backgroundColor)
                .height(76.dp)
                .width(132.dp)
                .testTag(testTag)
                .padding(squareChipPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Text wraps to at most four lines, then ends in an ellipsis; its own Center alignment
            // overrides the box's TopStart.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 8.dp),
                color = color,
                fontSize = fontSize.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 4,
                style = if (isBold) TextStyle.Default.copy(fontWeight = FontWeight.Bold) else TextStyle.Default
            )
        }
    }
}
