/*
 * Draws the app's selectable chips in Compose: toggling pills, editable text chips and fixed-size
 * text tiles. Pill and EditableChip only supply state and callbacks to Chip. Chip shows a text
 * field when onValueChanged is given, otherwise an icon-and-text row for ChipType.Pill or a
 * centred column for any other type. TextChip is a separate tile whose font size comes from
 * fontSizeForTextChip. Both TextChip and Chip use roundStart and roundEnd to choose corner radius,
 * outer padding and the selected colour, and both read the sizes and colour filters declared at
 * the end.
 */
package com.norvezo.reader.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R

/**
 * The selection lives only in this composition through remember, so callers cannot read or set it.
 * It starts unselected each time the pill enters composition.
 */
@Composable
fun Pill(text: String, modifier: Modifier = Modifier, @DrawableRes iconRes: Int = 0, showIcon: Boolean = false) {
    // The pill keeps its own selection state and toggles it on click
    var isSelected by remember { mutableStateOf(false) }
    Chip(
        text = text, selected = isSelected, onClick = { isSelected = !isSelected }, modifier = modifier,
        type = ChipType.Pill, iconRes = iconRes, showIcon = showIcon
    )
}

/**
 * The chip counts as selected whenever value is non-empty, so it turns blue as soon as text is
 * entered and goes back to grey when the text is cleared. Passing a non-null onValueChanged makes
 * Chip draw a text field instead of a label. Clicks do nothing.
 */
@Composable
fun EditableChip(
    text: String,
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit
) {
    Chip(
        text = text, modifier = modifier, type = ChipType.Pill, value = value, onValueChanged = onValueChanged,
        onClick = {}, selected = value.isNotEmpty()
    )
}

// Font size shrinks linearly from maxFontSize to minFontSize as the text length grows from minLength to maxLength
fun fontSizeForTextChip(
    textLength: Int,
    minLength: Int = 3,
    maxLength: Int = 40,
    minFontSize: Int = 12,
    maxFontSize: Int = 19
): Float {
    // Lengths outside 3..40 are clamped, so an empty string gets the full 19 and a 100-character
    // string gets 12.
    val coerced = textLength.coerceIn(minLength, maxLength)
    // For a length of 21, (21 - 3) / 37 is about 0.486, so normalized is about 0.514 and the
    // result is about 15.6.
    val normalized = 1 - (coerced - minLength).toFloat() / (maxLength - minLength)
    return minFontSize + (normalized) * (maxFontSize - minFontSize)
}

@Composable
fun TextChip(
    text: String, tag: String, isSelected: Boolean, onClick: () -> Unit,
    roundStart: Boolean = true, roundEnd: Boolean = true
) {
    // A selected tile is app_theme_blue only when both ends are rounded, and the lighter blue when
    // either end is square. An unselected tile uses chips_background.
    val backgroundColor = colorResource(if (isSelected) if (roundStart && roundEnd) R.color.app_theme_blue else R.color.app_theme_lighter_blue else R.color.chips_background)

    val textColor = colorResource(if (isSelected) R.color.white else R.color.gray_600)

    val shape = RoundedCornerShape(
        bottomStart = if (roundStart) RoundCornerRadius else SquareCornerRadius,
        bottomEnd = if (roundEnd) RoundCornerRadius else SquareCornerRadius,
        topEnd = if (roundEnd) RoundCornerRadius else SquareCornerRadius,
        topStart = if (roundStart) RoundCornerRadius else SquareCornerRadius
    )
    Surface(
        modifier = Modifier
            .padding(start = if (roundStart) OuterChipPadding else OuterOrChipPadding, top = OuterChipPadding, end = if (roundEnd) OuterChipPadding else OuterOrChipPadding, bottom = OuterChipPadding),
        shape = shape, elevation = ChipElevation
    ) {
        // The float size is truncated, so the 15.6 from a 21-character text becomes 15 sp.
        val fontSize = fontSizeForTextChip(text.length).toInt()
        val textContent = text
        // The tile has a fixed size of 76 by 132 dp. Long text is limited to four lines and ends
        // with an ellipsis. The test tag goes on the clickable box, so tests that target the tag
        // click the whole tile.
        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(backgroundColor)
                .height(76.dp).width(132.dp)
                .testTag(tag)
                .padding(SquareChipPadding),
        ) {
            Text(modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 8.dp), text = textContent, color = textColor,
                style = if (isSelected) TextStyle.Default.copy(fontWeight = FontWeight.Bold) else TextStyle.Default, fontSize = fontSize.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis, maxLines = 4,
            )
        }
    }
}

@Composable
fun Chip(
    text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, type: ChipType? = ChipType.Pill,
    roundStart: Boolean = true, roundEnd: Boolean = true,
    @DrawableRes iconRes: Int = 0, showIcon: Boolean = false, enabled: Boolean = true, value: String? = null, onValueChanged: ((String) -> Unit)? = null,
) {
    val shape = RoundedCornerShape(
        bottomStart = if (roundStart) RoundCornerRadius else SquareCornerRadius,
        bottomEnd = if (roundEnd) RoundCornerRadius else SquareCornerRadius,
        topEnd = if (roundEnd) RoundCornerRadius else SquareCornerRadius,
        topStart = if (roundStart) RoundCornerRadius else SquareCornerRadius
    )
    // This flag selects both the background colour and the inner padding below.
    val sameRoundness = roundEnd && roundStart

    val backgroundColor = colorResource(if (selected) if (sameRoundness) R.color.app_theme_blue else R.color.app_theme_lighter_blue else R.color.chips_background)
    val textColor = colorResource(if (selected) R.color.white else R.color.gray_600)
    // This is the same flag as selected. It only decides whether the label is bold.
    val isAdded = selected
    Surface(
        modifier = Modifier
            .padding(start = if (roundStart) OuterChipPadding else OuterOrChipPadding, top = OuterChipPadding, end = if (roundEnd) OuterChipPadding else OuterOrChipPadding, bottom = OuterChipPadding),
        shape = shape, elevation = ChipElevation
    ) {
        // The field is seeded from value on first composition. After that it changes only through
        // updateField in onValueChange, and a null value shows as an empty string.
        val (field, updateField) = remember { mutableStateOf(value) }
        Row(
            modifier = if (enabled) {
                Modifier.clickable(onClick = onClick)
            } else Modifier
        ) {
            // The caller's modifier comes first, and the chip background and padding are added
            // after it. Inner padding is 4 dp on both sides when both ends are rounded, otherwise
            // 2 dp at the start and 3 dp at the end.
            val textModifier = modifier.then(
                Modifier
                    .background(backgroundColor)
                    .padding(PaddingValues(start = if (sameRoundness) 4.dp else 2.dp, top = 5.dp, end = if (sameRoundness) 4.dp else 3.dp, bottom = 5.dp))
            )

            // An editable chip takes this branch whatever its type, and type and showIcon are then
            // ignored.
            if (onValueChanged != null) {
                BasicTextField(
                    value = field ?: "",
                    onValueChange = { updateField(it); onValueChanged(it) },
                    modifier = textModifier,
                    cursorBrush = SolidColor(textColor), textStyle = TextStyle(color = textColor, fontSize = 14.sp),
                    maxLines = 1
                )
            } else {
                // Only ChipType.Pill gets the horizontal layout. Any other type, including null,
                // falls through to the centred column.
                if (type == ChipType.Pill) {
                    Row(
                        modifier = textModifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // iconRes is only read when showIcon is true, so it must name a real
                        // drawable in that case.
                        if (showIcon) {
                            Image(
                                painterResource(id = iconRes), contentDescription = "Pill Icon",
                                modifier = Modifier.width(PillChipIconSize).height(PillChipIconSize).padding(end = 2.dp),
                                colorFilter = if (selected) whiteFilter else grayishFilter,
                            )
                        }
                        Text(
                            text = text, color = textColor,
                            style = if (isAdded) TextStyle.Default.copy(fontWeight = FontWeight.Bold) else LocalTextStyle.current,
                            textAlign = TextAlign.End, fontSize = 14.sp
                        )
                    }
                } else {
                    // The column is centred in its Box and gets a further 4 dp of padding inside
                    // the background. The label is limited to four lines, as in TextChip.
                    Box {
                        Column(
                            modifier = textModifier.align(Alignment.Center).padding(4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (showIcon) {
                                Image(
                                    painterResource(id = iconRes), contentDescription = "Square Icon",
                                    modifier = Modifier
                                        .width(SquareChipIconSize)
                                        .height(SquareChipIconSize)
                                        .padding(3.dp),
                                    colorFilter = if (selected) whiteFilter else grayishFilter,
                                )
                            }
                            Text(
                                text = text, color = textColor,
                                textAlign = TextAlign.Center,
                                style = if (isAdded) TextStyle.Default.copy(fontWeight = FontWeight.Bold) else LocalTextStyle.current,
                                fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 4
                            )
                        }

                    }
                }
            }
        }
    }
}


val OuterChipPadding = 6.dp
val OuterOrChipPadding = 2.dp


val PillChipHeight = 30.dp
val PillChipIconSize = 22.dp


val SquareStandaloneChipWidth = 90.dp
val SquareGroupItemChipWidth = 76.dp
val SquareChipHeight = 80.dp
val SquareChipIconSize = 32.dp
val SquareChipPadding = 0.dp


/**
 * This is half the 30 dp pill height, which gives a 15 dp radius.
 */
val RoundCornerRadius = PillChipHeight / 2
val SquareCornerRadius = 4.dp
val ChipElevation = 4.dp

// Mostly desaturated and translucent
val grayishFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
    // Index 18 is the alpha-to-alpha entry of the 4x5 matrix, so setting it to 0.25 keeps a
    // quarter of the icon's alpha after saturation is cut to 10 percent.
    setToSaturation(0.1f); values[18] = 1f * 0.25f
})

// Boosts the RGB channels so the icon renders white
val whiteFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
    // Indices 0, 6 and 12 are the red, green and blue diagonal entries. Any channel above 0.1 is
    // pushed past 1 and clamps to full, while alpha keeps its identity value.
    values[0] = 10f; values[6] = 10f; values[12] = 10f
})

@Preview(showBackground = true)
@Composable
private fun Pill_Preview() {
    // This preview uses the default showIcon of false, so it shows only the label.
    Pill(text = "Jordan")
}

@Preview(showBackground = true)
@Composable
fun Pill_with_icon_Preview() {
    // This preview shows the horizontal pill with an icon before the label.
    Pill(text = "Reader Comment", iconRes = R.drawable.tem_comment, showIcon = true)
}
