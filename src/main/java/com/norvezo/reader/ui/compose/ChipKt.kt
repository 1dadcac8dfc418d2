/*
 * Defines the sizes, shapes, colors and image filters for chip composables, and builds the chips
 * from them. Chip and TextChip each turn their selected and outlined flags into a per-side corner
 * shape and padding, pick colors from resources, and wrap the content composable in an elevated
 * Surface. EditableChip and Pill are wrappers that fix some Chip arguments, and Pill keeps its own
 * toggle state. fontSizeForTextChip maps a padding value to a font size and is separate from the
 * composables.
 */
package com.norvezo.reader.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R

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
 * This is half of PillChipHeight, 15.dp, so a pill 30.dp tall gets fully rounded ends.
 */
val RoundCornerRadius: Dp = PillChipHeight / 2f

val SquareCornerRadius = 4.dp

val ChipElevation = 4.dp

/**
 * ColorMatrix stores a 4x5 matrix row by row, so index 18 is the alpha row's alpha factor.
 */
val GrayishFilter = ColorFilter.colorMatrix(
    ColorMatrix().apply {
        // Keep only a tenth of the saturation
        setToSaturation(.1f)
        // Scale alpha to a quarter
        values[18] = 1 * .25f
    }
)

/**
 * Indices 0, 6 and 12 are the R, G and B diagonal entries. Because channels are clamped to the 0–1
 * range, any channel at 0.1 or above ends at full strength.
 */
val WhiteFilter = ColorFilter.colorMatrix(
    ColorMatrix().apply {
        // Multiply R, G and B by 10
        values[0] = 10f
        values[6] = 10f
        values[12] = 10f
    }
)

/**
 * The start side follows selected and the end side follows outlined. For example, selected = true
 * and outlined = false give 15.dp start corners with 6.dp padding, and 4.dp end corners with 2.dp
 * padding. The caller's modifier goes to ChipContent, while the Surface gets only the computed
 * padding.
 */
@Composable
fun Chip(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    chipType: ChipType = ChipType.Pill,
    selected: Boolean = true,
    outlined: Boolean = true,
    @DrawableRes iconRes: Int = 0,
    highlight: Boolean = false,
    showBadge: Boolean = true,
    value: String? = null,
    onValueChange: ((String) -> Unit)? = null,
) {
    val startCornerSize = if (selected) RoundCornerRadius else SquareCornerRadius
    val otherCornerSize = if (outlined) RoundCornerRadius else SquareCornerRadius
    val startAlpha = selected && outlined
    // The activated background is used only when the chip is enabled and is both selected and
    // outlined. When the chip is disabled, that color is used regardless of the two flags.
    val chipBgColor = if (enabled) {
        if (startAlpha) {
            colorResource(id = R.color.activatedChipBackgroundColor)
        } else {
            colorResource(id = R.color.normalChipBackgroundColor)
        }
    } else {
        colorResource(id = R.color.disabledChipBackgroundColor)
    }
    val chipFgColor = if (enabled) {
        colorResource(id = R.color.chipForegroundColor)
    } else {
        colorResource(id = R.color.disabledFormElementColor)
    }
    val padstart = if (selected) OuterChipPadding else OuterOrChipPadding
    val padEnd = if (outlined) OuterChipPadding else OuterOrChipPadding
    val padding = Modifier
        .padding(start = padstart, end = padEnd, top = OuterChipPadding, bottom = OuterChipPadding)
    val shape = RoundedCornerShape(
        topStart = startCornerSize,
        topEnd = otherCornerSize,
        bottomStart = startCornerSize,
        bottomEnd = otherCornerSize
    )
    Surface(modifier = padding, elevation = ChipElevation, shape = shape) {
        // startAlpha is passed as standalone and showBadge as showLabel. text is used for both
        // text and label.
        ChipContent(
            text = text,
            iconRes = iconRes,
            chipType = chipType,
            modifier = modifier,
            onClick = onClick,
            value = value,
            label = text,
            enabled = enabled,
            showLabel = showBadge,
            onValueChange = onValueChange,
            highlighted = highlight,
            backgroundColor = chipBgColor,
            standalone = startAlpha,
            contentColor = chipFgColor,
        )
    }
}

/**
 * The chip is enabled exactly while value is non-empty. The no-op click lambda is remembered, so
 * the same instance is passed on every recomposition.
 */
@Composable
fun EditableChip(
    text: String,
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
) = Chip(
    text = text,
    chipType = ChipType.Pill,
    modifier = modifier,
    value = value,
    enabled = value.isNotEmpty(),
    onValueChange = onValueChanged,
    onClick = remember { { } },
)


@Composable
fun Pill(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    highlight: Boolean = false
) {
    // toggled starts false, so the pill first shows disabled colors, and each click flips it. The
    // state lives in this composition and resets if Pill leaves it.
    val toggled = remember { mutableStateOf(false) }
    Chip(
        text = text,
        chipType = ChipType.Pill,
        modifier = modifier,
        iconRes = iconRes,
        highlight = highlight,
        enabled = toggled.value,
        onClick = remember { { toggled.value = !toggled.value } },
    )
}

@Composable
fun Pill_with_icon_Preview() {
    Pill(
        text = "Reader Comment",
        iconRes = R.drawable.ic_mtrl_comment_24,
        highlight = true
    )
}

/**
 * Applies Chip's shape, padding and color rules, with isBold in place of enabled.
 */
@Composable
fun TextChip(
    text: String,
    tag: String,
    isBold: Boolean,
    onClick: () -> Unit,
    selected: Boolean = true,
    outlined: Boolean = true,
) {
    val startCornerSize = if (selected) RoundCornerRadius else SquareCornerRadius
    val otherCornerSize = if (outlined) RoundCornerRadius else SquareCornerRadius
    val chipBgColor = if (isBold) {
        if (selected && outlined) {
            colorResource(id = R.color.activatedChipBackgroundColor)
        } else {
            colorResource(id = R.color.normalChipBackgroundColor)
        }
    } else {
        colorResource(id = R.color.disabledChipBackgroundColor)
    }
    val chipFgColor = if (isBold) {
        colorResource(id = R.color.chipForegroundColor)
    } else {
        colorResource(id = R.color.disabledFormElementColor)
    }
    val padstart = if (selected) OuterChipPadding else OuterOrChipPadding
    val padEnd = if (outlined) OuterChipPadding else OuterOrChipPadding
    val padding = Modifier
        .padding(start = padstart, end = padEnd, top = OuterChipPadding, bottom = OuterChipPadding)
    val shape = RoundedCornerShape(
        topStart = startCornerSize,
        topEnd = otherCornerSize,
        bottomStart = startCornerSize,
        bottomEnd = otherCornerSize
    )
    Surface(modifier = padding, elevation = ChipElevation, shape = shape) {
        TextChipContent(
            text = text,
            onClick = onClick,
            isBold = isBold,
            testTag = tag,
            backgroundColor = chipBgColor,
            color = chipFgColor,
        )
    }
}

/**
 * The receiver is treated as a padding and mapped inversely onto the font range. For example, 3
 * gives 19, 40 gives 12, 21 gives 12 + (1 - 18/37) * 7 ≈ 15.59, and 50 is first clamped to 40,
 * giving 12.
 */
fun Int.fontSizeForTextChip(
    min: Int = 3,
    max: Int = 40,
    minFontSize: Int = 12,
    maxFontSize: Int = 19,
): Float {
    val padding = this
    // coerceIn throws IllegalArgumentException when min is greater than max.
    val coercedPadding = padding.coerceIn(min, max)
    // When max equals min, this is 0f / 0, which gives NaN.
    val percentage = (coercedPadding - min).toFloat() / (max - min)
    val fontSizeDiff = maxFontSize - minFontSize
    return minFontSize + (1 - percentage) * fontSizeDiff
}
