/*
 * Draws a fixed-size, clickable chip that shows one line of centred text, with a font size that
 * shrinks as the text gets longer. The constructor only stores the values. Drawing happens when
 * invoke runs inside composition. The selected flag picks one of two typography styles from the
 * current theme, and the explicit colour and computed font size are passed to Text along with that
 * style.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalCoreUiTypography

class TextChipContent(
    private val text: String,
    private val onClick: () -> Unit,
    private val backgroundColor: Color,
    private val testTag: String,
    private val selected: Boolean,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        // Clamping keeps the interpolation below inside 0..1, so texts of 3 characters or fewer
        // all get the largest size and texts of 40 or more all get the smallest.
        val clampedLength = text.length.coerceIn(
            minimumValue = 3, maximumValue = 40,
        )
        // Font shrinks from 19sp to 12sp as the text grows from 3 to 40 characters.
        val chipTextSize = (
                12 + (
                        ((1 - (clampedLength - 3).toFloat() / (40 - 3)) * (19 - 12))
                )
                ).toInt().sp
        // Clickable comes before background and the size modifiers, so the tap target covers the
        // whole 132x76 dp chip.
        val chipModifier = Modifier
            .clickable(onClick = onClick)
            .background(color = backgroundColor)
            .height(76.dp)
            .width(132.dp)
            .testTag(testTag)
            .padding(0.dp)

        // The Box aligns content to TopStart, but the Text's own align(Center) overrides that for
        // this child.
        Box(modifier = chipModifier, contentAlignment = Alignment.TopStart) {
            val typography = LocalCoreUiTypography.current
            // Fields set explicitly on Text, such as color and fontSize, take precedence over the
            // same fields in this style. The style still supplies everything else.
            val typeStyle = if (selected) typography.chipTextStyleSelected else typography.chipTextStyleDefault

            // Even at the smallest font size, text that does not fit on one line is cut off with
            // an ellipsis because maxLines is 1. For example, a 10-character text gives 12 + (1 −
            // 7/37) × 7 ≈ 17.68, which toInt truncates to 17 sp.
            Text(
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp),
                text = text,
                color = color,
                fontSize = chipTextSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                style = typeStyle,
            )
        }
    }
}
