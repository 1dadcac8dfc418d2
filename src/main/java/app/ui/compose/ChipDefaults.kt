/*
 * Defines the shared sizes, corner radii, paddings and color filters for chips, and composables
 * that draw a chip. Pill keeps its own toggled state and forwards to Chip. EditableChip derives
 * selection from whether its value is empty and hands Chip a text-change callback. Chip and
 * TextChip each pick colors from selection and rounding, then wrap ChipContent in an elevated
 * Surface with per-side padding and corners; TextChip passes a tag instead of icon and label
 * options. fontSizeForTextChip maps a number inversely and linearly onto a font size range.
 */
package app.ui.compose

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.ChipType

// --- Dimensions ---
val pillChipHeight         = 30.dp
val pillChipIconSize       = 22.dp

val squareStandaloneChipWidth = 90.dp
val squareGroupItemChipWidth  = 76.dp
val squareChipHeight       = 80.dp
val squareChipIconSize     = 32.dp
val squareChipPadding      = 0.dp

/**
 * Half of the 30dp pill height gives 15dp, so a rounded end on a chip of that height is a full
 * semicircle.
 */
val roundCornerRadius      = pillChipHeight / 2f
val squareCornerRadius     = 4.dp

val chipElevation             = 4.dp

val outerChipPadding       = 6.dp
val outerOrChipPadding     = 2.dp

// Desaturated, mostly transparent color filter
val grayishFilter = ColorMatrix().apply {
    setToSaturation(0.1f)
    // In the 4x5 row-major matrix, index 18 is the alpha-to-alpha multiplier, so alpha drops to a
    // quarter while saturation stays at 10%.
    values[18] = 0.25f
}.let { ColorFilter.colorMatrix(it) }

// Color filter scaling the RGB channels up, pushing colors towards white
val whiteFilter = ColorMatrix().apply {
    // Indices 0, 6 and 12 are the red, green and blue diagonal multipliers; with a factor of 10,
    // any channel above a tenth of full intensity clips to full, and alpha is left unchanged.
    values[0]  = 10f
    values[6]  = 10f
    values[12] = 10f
}.let { ColorFilter.colorMatrix(it) }


// --- Pill chip ---

@Composable
fun Pill(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    tinted: Boolean = false,
) {
    // The state is local to each Pill, so every Pill toggles on its own, and the state is lost
    // when the Pill leaves composition.
    val selected = remember { mutableStateOf(false) }
    // The click lambda is remembered once; it reads the state when invoked, so it still toggles
    // correctly after recomposition.
    Chip(
        text       = text,
        selected   = selected.value,
        onClick = remember { { selected.value = !selected.value } },
        modifier   = modifier,
        iconRes    = iconRes,
        tinted     = tinted,
        chipType   = ChipType.Pill,
    )
}

@Preview
@Composable
fun Pill_with_icon_Preview() {
    Pill(
        text    = "Reader Comment",
        iconRes = R.drawable.msgs_grey,
        tinted  = true
    )
}



// --- Chip ---

@Composable
fun Chip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    chipType: ChipType = ChipType.Pill,
    roundStart: Boolean = true,
    roundEnd: Boolean = true,
    @DrawableRes iconRes: Int = 0,
    tinted: Boolean = false,
    showLabel: Boolean = true,
    label: String? = null,
    onTextChange: ((String) -> Unit)? = null,
) {

    // A selected chip whose ends are both rounded uses action_bar_button_selected, while a
    // selected chip with a squared end, as in a group, uses nfc_seekbar_mid.
    val fullyRounded    = roundStart && roundEnd
    val backColor       = colorResource(if (selected) {
        if (fullyRounded) R.color.action_bar_button_selected
        else R.color.nfc_seekbar_mid
    } else R.color.stage_chip_deselected)

    val contentColor = colorResource(if (selected) R.color.white else R.color.chips_bar)

    val outerPadding = outerChipPadding
    val outerPaddingSmall = outerOrChipPadding

    val startCorner  = if (roundStart) roundCornerRadius else squareCornerRadius
    val endCorner    = if (roundEnd)   roundCornerRadius else squareCornerRadius

    // A squared side gets 2dp of outer padding instead of 6dp, so two grouped chips meeting on
    // squared edges sit 4dp apart rather than 12dp. RoundedCornerShape takes topStart, topEnd,
    // bottomEnd, bottomStart, so each corner value covers both corners on its side.
    Surface(
        modifier        = Modifier
            .padding(start=if(roundStart) outerPadding else outerPaddingSmall, top=outerPadding, end=if(roundEnd) outerPadding else outerPaddingSmall, bottom=outerPadding),
        shape           = RoundedCornerShape(startCorner, endCorner, endCorner, startCorner),
        elevation       = chipElevation,
    ) {
        // The caller's modifier goes to the content, not the Surface, and a non-null label
        // replaces text.
        ChipContent(
            iconRes         = iconRes,
            chipType        = chipType,
            modifier        = modifier,
            onClick         = onClick,
            selected        = selected,
            backColor       = backColor,
            fullyRounded    = fullyRounded,
            tinted          = tinted,
            contentColor    = contentColor,
            showLabel       = showLabel,
            text = label  ?: text,
            onNfcTextChange     = onTextChange,
        )
    }
}



/**
 * Repeats Chip's color, padding and shape logic, so any change there needs the same change here.
 */
@Composable
fun TextChip(
    text: String,
    tag: String,
    selected: Boolean,
    onClick: () -> Unit,
    roundStart: Boolean = true,
    roundEnd: Boolean = true,
) {
    val fullyRounded    = roundStart && roundEnd
    val backColor       = colorResource(if (selected) {
        if (fullyRounded) R.color.action_bar_button_selected
        else R.color.nfc_seekbar_mid
    } else R.color.stage_chip_deselected)

    val contentColor = colorResource(if (selected) R.color.white else R.color.chips_bar)

    val outerPadding = outerChipPadding
    val outerPaddingSmall = outerOrChipPadding

    val startCorner  = if (roundStart) roundCornerRadius else squareCornerRadius
    val endCorner    = if (roundEnd)   roundCornerRadius else squareCornerRadius

    Surface(
        modifier        = Modifier
            .padding(start=if(roundStart) outerPadding else outerPaddingSmall, top=outerPadding, end=if(roundEnd) outerPadding else outerPaddingSmall, bottom=outerPadding),
        shape           = RoundedCornerShape(startCorner, endCorner, endCorner, startCorner),
        elevation       = chipElevation,
    ) {
        // Only a tag is added; icon, chip type, tint and label options keep ChipContent's
        // defaults.
        ChipContent(
            backColor       = backColor,
            onClick         = onClick,
            contentColor    = contentColor,
            tag             = tag,
            selected        = selected,
            text            = text,
        )
    }
}




/**
 * Maps a `value` within the range [minValue, maxValue] inversely to a font size in the range [minFontSize, maxFontSize]
 *
 * @param value        The input value to map (e.g., text length)
 * @param minValue     The lower bound of the input range (default: 3)
 * @param maxValue     The upper bound of the input range (default: 40)
 * @param minFontSize  The font size to return when value == maxValue (default: 12)
 * @param maxFontSize  The font size to return when value == minValue (default: 19)
 *
 * @return Interpolated font size between minFontSize and maxFontSize
 */
fun fontSizeForTextChip(
    value: Int,
    minValue: Int = 3,
    maxValue: Int = 40,
    minFontSize: Int = 12,
    maxFontSize: Int = 19
): Float {
    // With the defaults, value 21 gives factor 18/37 ≈ 0.486 and a size of 0.514 × 7 + 12 ≈ 15.6.
    // Values of 3 or less give 19, and values of 40 or more give 12. coerceIn throws if minValue
    // exceeds maxValue.
    val clampedValue = value.coerceIn(minValue, maxValue)
    // Converting to Float before dividing keeps the fraction; integer division would truncate it
    // to 0 below maxValue.
    val factor = (clampedValue - minValue).toFloat() / (maxValue - minValue)
    return (1 - factor) * (maxFontSize - minFontSize) + minFontSize
}



@Composable
fun EditableChip(
    text: String,
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit
) {
    val type = ChipType.Pill
    // Selection follows whether the value is non-empty. Because label is always a non-null String,
    // Chip shows the value even when it is empty, rather than text, and the remembered click
    // handler does nothing.
    val selected = value.isNotEmpty()
    Chip(
        text = text,
        selected = selected,
        onClick = remember { {} },
        modifier = modifier,
        chipType = type,
        label = value,
        onTextChange = onValueChanged
    )
}
