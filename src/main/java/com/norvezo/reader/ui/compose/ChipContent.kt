/*
 * Draws one chip as a composable: ChipContent holds every input as a property and, when invoked,
 * lays out either a pill or a fixed-size square depending on chipType. Both layouts apply the
 * caller's modifier, the "CHIP" test tag, the click handler, the selected semantics flag and the
 * background in the same order. They also share one icon rule: the icon appears only for a
 * positive resource id, as a tinted Icon when highlighted and selected, otherwise as an Image with
 * a color filter. Only the pill layout can hold an editable single-line text field, shown when
 * value is non-null, whose edits and clears go back through onValueChange.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

class ChipContent(
    val iconRes: Int,
    val chipType: ChipType,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val selected: Boolean,
    val backgroundColor: Color,
    val standalone: Boolean,
    val highlighted: Boolean,
    val contentColor: Color,
    val showLabel: Boolean,
    val value: String?,
    val label: String,
    val onValueChange: ((String) -> Unit)?,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An exhaustive `when` over the enum picks the layout; the two branches share no layout
        // code.
        when (chipType) {
            ChipType.pill -> {
                // The background is applied before the padding, so it fills the whole pill,
                // including the 6dp side insets. The click target spans the full node.
                Column(
                    modifier = modifier
                        .testTag("CHIP")
                        .clickable(onClick = onClick)
                        .semantics {
                            // The label is needed because inside the semantics block a bare
                            // `selected` means the receiver's semantics property, not this class's
                            // field.
                            this.selected = this@ChipContent.selected
                        }
                        .background(backgroundColor)
                        .height(PillChipHeight)
                        .padding(start = 6.dp, end = 6.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With no icon (iconRes of zero or less), the row is centered in the column so
                    // the label sits in the middle of the pill instead of at its start.
                    Row(
                        modifier = if (iconRes <= 0) Modifier.align(Alignment.CenterHorizontally) else Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Only positive ids are treated as drawable resources; zero or a negative
                        // id skips the icon and the label comes first.
                        if (iconRes > 0) {
                            // Highlighted and selected draws a plain Icon tinted with
                            // contentColor. Every other state falls through to the filtered Image
                            // below.
                            if (highlighted && selected) {
                                Icon(
                                    modifier = Modifier
                                        .size(PillChipIconSize)
                                        .align(Alignment.CenterVertically),
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    tint = contentColor
                                )
                            } else {
                                Image(
                                    modifier = Modifier
                                        .size(PillChipIconSize)
                                        .align(Alignment.CenterVertically),
                                    colorFilter = if (selected && highlighted) {
                                        WhiteFilter
                                    } else if (selected) {
                                        null
                                    } else {
                                        GrayishFilter
                                    },
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                        if (showLabel) {
                            Text(
                                modifier = if (value == null) {
                                    Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, end = 2.dp)
                                        .widthIn(40.dp)
                                } else {
                                    Modifier.alignByBaseline()
                                },
                                text = label,
                                color = contentColor,
                                fontSize = 12.sp,
                                textAlign = if (iconRes == 0) TextAlign.Center else TextAlign.Start
                            )
                        }

                        if (value != null) {
                            // The padding, background, padding order gives a 4dp gap before a gray
                            // box with 2dp of inner padding. `weight(1f, fill = false)` lets the
                            // field grow into the row's remaining width without being forced to
                            // fill it, while keeping at least 80dp.
                            BasicTextField(
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .background(colorResource(R.color.gray_424242))
                                    .padding(2.dp)
                                    .widthIn(min = 80.dp)
                                    .alignByBaseline()
                                    .weight(1f, fill = false),
                                value = value,
                                textStyle = TextStyle(color = Color.White),
                                onValueChange = { onValueChange?.invoke(it) },
                                singleLine = true,
                            )
                            // The clear icon appears only when there is text to clear. Tapping it
                            // sends "" through onValueChange. If that callback is null, the tap
                            // does nothing and the field keeps showing the caller's value.
                            if (!value.isEmpty()) {
                                // Clears the entered value
                                Icon(
                                    modifier = Modifier
                                        .clickable { onValueChange?.invoke("") },
                                    painter = painterResource(R.drawable.ic_baseline_close_24),
                                    contentDescription = stringResource(R.string.clear_text),
                                    tint = contentColor,
                                )
                            }
                        }
                    }
                }
            }

            // The square is a fixed box: its width depends on standalone and its height is always
            // SquareChipHeight, so long labels must fit within it.
            ChipType.square -> {
                Column(
                    modifier = modifier
                        .testTag("CHIP")
                        .clickable(onClick = onClick)
                        .semantics {
                            this.selected = this@ChipContent.selected
                        }
                        .background(backgroundColor)
                        .width(if (standalone) SquareStandaloneChipWidth else SquareGroupItemChipWidth)
                        .height(SquareChipHeight)
                        .padding(SquareChipPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The icon row and the label row each carry weight 0.5f, so together they
                    // split the remaining height in half. For example, the icon takes the upper
                    // half and the label the lower.
                    Row(
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This repeats the pill's icon rule, without the vertical align modifier
                        // because the row itself centers vertically.
                        if (iconRes > 0) {
                            if (highlighted && selected) {
                                Icon(
                                    modifier = Modifier
                                        .size(SquareChipIconSize),
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    tint = contentColor
                                )
                            } else {
                                Image(
                                    modifier = Modifier
                                        .size(SquareChipIconSize),
                                    colorFilter = if (selected && highlighted) {
                                        WhiteFilter
                                    } else if (selected) {
                                        null
                                    } else {
                                        GrayishFilter
                                    },
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                    }
                    // When the label is hidden, the icon row is the only weighted child, so it
                    // receives all the remaining height rather than half.
                    if (showLabel) {
                        Row(
                            modifier = Modifier
                                .weight(0.5f)
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label wraps onto at most two lines and is cut with an ellipsis
                            // beyond that, keeping the text inside the fixed square height.
                            Text(
                                text = label,
                                color = contentColor,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                maxLines = 2
                            )
                        }
                    }
                }

            }
        }
    }
}
