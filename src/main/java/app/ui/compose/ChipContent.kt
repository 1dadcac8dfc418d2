/*
 * Draws one clickable, selectable chip in one of two layouts chosen by the ordinal of its chip
 * type. One layout is a fixed-height pill that places an optional icon, an optional label and an
 * optional single-line text field side by side. The other is a fixed-size square that stacks the
 * icon over a label of up to two lines. The caller owns every value, including the selection flag
 * and the text, so edits and the clear button only report new strings through onTextChange and the
 * field changes only once the caller passes the new text back.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.ui.compose.ChipType

@Composable
fun ChipContent(
    iconRes: Int,
    chipType: ChipType,
    modifier: Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    backgroundColor: Color,
    compact: Boolean,
    tinted: Boolean,
    contentColor: Color,
    showLabel: Boolean,
    text: String?,
    label: String,
    onTextChange: (String) -> Unit,
) {
    // A resource id of zero or below counts as no icon, so both layouts skip the icon slot, and
    // the pill then centres its row instead.
    val hasExtraIcon = iconRes > 0
    // The ordinal is the declaration order in ChipType: 0 draws the pill, 1 draws the square, and
    // any other value throws NoWhenBranchMatchedException.
    when (chipType.ordinal) {
        0 -> {
            // Pill layout: icon, label and optional editable text in one row
            Column(
                modifier = modifier
                    .testTag("CHIP")
                    .clickable(onClick = onClick)
                    .semantics { this.selected = selected }
                    .background(backgroundColor)
                    .height(ChipDefaults.PillChipHeight)
                    .padding(start = 6.dp, end = 6.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Without an icon the row is centred horizontally in the column; with one it
                // starts at the left edge, just inside the 6 dp padding.
                Row(
                    modifier = if (!hasExtraIcon) {
                        Modifier.align(Alignment.CenterHorizontally)
                    } else {
                        Modifier
                    },
                ) {
                    if (hasExtraIcon) {
                        val iconSize = ChipDefaults.PillChipIconSize
                        // A chip that is both tinted and selected draws its icon as an Icon tinted
                        // with contentColor; every other case draws it as an Image whose colour
                        // filter follows the selection state.
                        if (tinted && selected) {
                            Icon(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(iconSize)
                                    .align(Alignment.CenterVertically),
                                tint = contentColor,
                            )
                        } else {
                            // In this branch a selected chip shows the image with no filter and an
                            // unselected chip gets UnselectedFilter.
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(iconSize)
                                    .align(Alignment.CenterVertically),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (selected && tinted) {
                                    ChipDefaults.WhiteFilter
                                } else if (selected) {
                                    null
                                } else {
                                    ChipDefaults.UnselectedFilter
                                },
                            )
                        }
                    }
                    if (showLabel) {
                        // The label is centred only when iconRes is exactly 0, so a negative id
                        // skips the icon but still start-aligns the label; softWrap false keeps it
                        // on one line.
                        Text(
                            text = label,
                            modifier = if (text == null) {
                                Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 4.dp, end = 2.dp)
                                    .widthIn(min = 40.dp)
                            } else {
                                Modifier.alignByBaseline()
                            },
                            color = contentColor,
                            fontSize = 12.sp,
                            textAlign = if (iconRes == 0) TextAlign.Center else TextAlign.Start,
                            softWrap = false,
                        )
                    }
                    // A null text hides the field and the clear button entirely, while an empty
                    // string still shows an empty field. The field takes the row width left after
                    // the icon and label through weight(1f), and is never narrower than 80 dp.
                    if (text != null) {
                        // Editable text with a clear button
                        BasicTextField(
                            value = text,
                            onValueChange = { onTextChange(it) },
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .background(colorResource(2131099684))
                                .padding(2.dp)
                                .widthIn(min = 80.dp)
                                .alignByBaseline()
                                .weight(1f),
                            textStyle = TextStyle(color = Color.White),
                            singleLine = true,
                        )
                        // The clear icon appears only when the text has at least one character,
                        // and tapping it sends an empty string through onTextChange.
                        if (text.length > 0) {
                            Icon(
                                painter = painterResource(2131231021),
                                contentDescription = stringResource(2131820874),
                                modifier = Modifier.clickable { onTextChange("") },
                                tint = contentColor,
                            )
                        }
                    }
                }
            }
        }

        // The square has a fixed height and padding, and only its width varies.
        1 -> {
            // Square layout: icon on top, label below
            Column(
                modifier = modifier
                    .testTag("CHIP")
                    .clickable(onClick = onClick)
                    .semantics { this.selected = selected }
                    .background(backgroundColor)
                    .width(
                        if (compact) {
                            // compact selects the standalone width; otherwise the chip uses the
                            // narrower or wider group-item width defined in ChipDefaults.
                            ChipDefaults.SquareStandaloneChipWidth
                        } else {
                            ChipDefaults.SquareGroupItemChipWidth
                        }
                    )
                    .height(ChipDefaults.SquareChipHeight)
                    .padding(ChipDefaults.SquareChipPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon row and the label row each carry weight 0.5, so with both present each
                // takes half of the column's height and the icon is centred in the top half.
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (hasExtraIcon) {
                        val iconSize = ChipDefaults.SquareChipIconSize
                        if (tinted && selected) {
                            Icon(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(iconSize),
                                tint = contentColor,
                            )
                        } else {
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(iconSize),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (selected && tinted) {
                                    ChipDefaults.WhiteFilter
                                } else if (selected) {
                                    null
                                } else {
                                    ChipDefaults.UnselectedFilter
                                },
                            )
                        }
                    }
                }
                // When the label is hidden the icon row is the only weighted child, so it takes
                // the whole height and the icon sits in the middle of the square.
                if (showLabel) {
                    Row(
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(bottom = 8.dp),
                    ) {
                        // The label may wrap onto a second line, and text past two lines is cut
                        // off with an ellipsis.
                        Text(
                            text = label,
                            color = contentColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2,
                        )
                    }
                }
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
