/*
 * Builds chip bodies as composable lambdas, so callers can pass the content without composing it
 * right away. Each builder takes the label, click handler and colors and produces a clickable box
 * or column. Two text chips share a fixed size of 132 by 76 dp and differ in how they pick font
 * size and style. The condensed chip is 30 dp tall and remembers its semantics block keyed on the
 * given lambda, so debugSemantics gets the same block across recompositions until a different
 * lambda is passed.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography

// TextChip content
fun textChipContent(
    label: String, onClick: () -> Unit, bgColor: Color,
    testTag: String, selected: Boolean, textColor: Color,
): @Composable () -> Unit = {
    val fontSize = ChipDefaults.fontSizeForTextChip(label.length).toInt()
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(bgColor)
            .height(76.dp)
            .width(132.dp)
            .testTag(testTag)
            .padding(ChipDefaults.squareChipPadding),
    ) {
        // The font size from ChipDefaults is cut to whole sp by toInt before use. Selection only
        // switches the default style to bold, and labels longer than four lines end in an
        // ellipsis.
        MaterialText(
            text = label,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp),
            color = textColor,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 4,
            style = if (selected) TextStyle.Default.copy(fontWeight = FontWeight.Bold) else TextStyle.Default,
        )
    }
}

// TextChip content using the core UI typography
fun coreTextChipContent(
    label: String, onClick: () -> Unit, bgColor: Color,
    testTag: String, selected: Boolean, textColor: Color,
): @Composable () -> Unit = {
    // Shrinks the font from 19sp down to 12sp as the label grows from 3 to 40 characters
    val fontSize = ((1 - (label.length.coerceIn(3, 40) - 3).toFloat() / 37) * 7 + 12).toInt()
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(bgColor)
            .height(76.dp)
            .width(132.dp)
            .testTag(testTag)
            .padding(0.dp),
    ) {
        // Reading the composition local here picks up whichever core typography is provided where
        // the lambda is finally composed, not where it was built.
        val typography = LocalCoreUiTypography.current
        // The explicit fontSize overrides the typography style's size. For a 20-character label,
        // (20-3)/37 is about 0.459, so (1-0.459)*7+12 is about 15.78, which truncates to 15 sp.
        // With maxLines = 1, anything that does not fit is ellipsized.
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp),
            color = textColor,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
            style = if (selected) typography.chipTextStyleSelected else typography.chipTextStyleDefault,
        )
    }
}

// CondensedChip content
fun condensedChipContent(
    semantics: SemanticsPropertyReceiver.() -> Unit, enabled: Boolean, onClick: () -> Unit,
    bgColor: Color, label: String, textColor: Color,
): @Composable () -> Unit = {
    val debugBlock: SemanticsPropertyReceiver.() -> Unit = remember(semantics) { { semantics() } }
    val horizontalPadding = 3
    Column(
        modifier = Modifier
            .debugSemantics(debugBlock)
            .testTag("CHIP")
            .clickable(enabled = enabled, onClick = onClick)
            .background(bgColor)
            .height(30.dp)
            .padding(start = horizontalPadding.dp, end = horizontalPadding.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The Row gives the Text a RowScope, so align(CenterVertically) is available, while the
        // Column's centered arrangement places the row in the middle of the 30 dp height.
        Row {
            // Only the font size is taken from chipSmallTextStyle, not the rest of that style.
            // widthIn(min = 40.dp) keeps very short labels from making the chip narrower than
            // that, and longer ones wrap to at most two lines.
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 4.dp, end = 2.dp)
                    .widthIn(min = 40.dp),
                color = textColor,
                fontSize = LocalCoreUiTypography.current.chipSmallTextStyle.fontSize,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
            )
        }
    }
}
