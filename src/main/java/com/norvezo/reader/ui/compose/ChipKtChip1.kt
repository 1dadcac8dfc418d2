/*
 * Draws one selectable chip in one of two layouts chosen by ChipType: a fixed-height Pill with an
 * optional icon, a label and an inline single-line text field, or a fixed-size Tile with the icon
 * stacked above a label of up to two lines. Both branches build the outer modifier the same way
 * (test tag, click handler, selected semantics, background) and differ only in size and inner
 * layout. The text field keeps no state of its own: it shows value and reports each edit through
 * onValueChanged, so the caller must pass the new text back in.
 */
package com.norvezo.reader.ui.compose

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
import com.norvezo.reader.R

@Composable
internal fun Chip(
        iconId: Int,
        chipType: ChipType,
        onClick: () -> Unit,
        onValueChanged: ((String) -> Unit)? = null,
        isSelected: Boolean,
        backColor: Color,
        textColor: Color,
        text: String = "",
        value: String? = null,
        showText: Boolean = true,
        tintIcon: Boolean,
        standAlone: Boolean,
        modifier: Modifier = Modifier) {
// Any positive resource id counts as an icon, so zero or negative ids draw no icon in either
// layout.
val iconAvailable = (iconId > 0)
    when (chipType) {
        ChipType.Pill -> {
            // The order matters here. Clickable and semantics come before background, so the whole
            // colored area reacts to taps. Padding comes after height, so the 6.dp side padding
            // sits inside pillChipHeight instead of adding to it.
            val mod = modifier
                .testTag("CHIP")
                .clickable(onClick = onClick)
                .semantics { this.selected = isSelected }
                .background(color = backColor)
                .height(pillChipHeight)
                .padding(
                        start = 6.dp,
                        end = 6.dp
                    )
                // The Column only centers the single Row vertically within the fixed pill height.
                Column(modifier = mod, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                    // Center the content horizontally when there is no icon
                    val mod = if (iconAvailable) {Modifier} else Modifier.align(alignment = Alignment.CenterHorizontally)
                    // The Row holds the icon, label, text field and clear button side by side. The
                    // mod passed here is the inner shadowing value, not the outer chip modifier.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top, modifier = mod
                    ) {

                        if (iconAvailable) {
                            // A selected, tinted icon goes through Icon, so textColor replaces the
                            // drawable's own colors.
                            if (tintIcon && isSelected) {
                                Icon(
                                    painter = painterResource(id = iconId),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(pillChipIconSize)
                                        .align(Alignment.CenterVertically),
                                    tint = textColor // Apply the text color as tint
                                )
                            } else {
                                // In this branch isSelected and tintIcon are never both true, so
                                // the filter resolves to null when selected and to grayishFilter
                                // when not. For example, tintIcon=false and isSelected=false gives
                                // a dimmed icon.
                                Image(
                                    painter = painterResource(id = iconId),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(pillChipIconSize)
                                        .align(Alignment.CenterVertically),
                                    contentScale = ContentScale.Fit,
                                    colorFilter = if (isSelected && tintIcon) whiteFilter else if (isSelected) null else grayishFilter
                                )
                            }
                        }
                        if (showText) {
                            // When a text field is present, the label switches to baseline
                            // alignment so its text lines up with the field's text. Without one,
                            // the label is centered vertically and kept at least 40.dp wide.
                            val textModifier = if (value == null) {
                                Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .padding(start = 4.dp, end = 2.dp)
                                    .widthIn(min = 40.dp)
                            } else Modifier.alignByBaseline()
                            // Centering depends on iconId being exactly 0, while the icon check
                            // above uses iconId > 0. So iconId = -1 draws no icon but still aligns
                            // the label to Start.
                            Text(
                                text = text,
                                modifier = textModifier,
                                color = textColor,
                                fontSize = 12.sp,
                                textAlign = if (iconId == 0) TextAlign.Center else TextAlign.Start
                            )
                        }
                        if (value != null) {
                            // Edits are forwarded unchanged. If onValueChanged is null, nothing
                            // receives them and the field keeps showing value. The weight(1f)
                            // modifier lets the field take whatever row width the icon and label
                            // leave, with a minimum of 80.dp.
                            BasicTextField(
                                value = value,
                                onValueChange = { onValueChanged?.invoke(it) },
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .background(color = colorResource(id = R.color.app_theme_blueish))
                                    .padding(2.dp)
                                    .widthIn(min = 80.dp)
                                    .alignByBaseline()
                                    .weight(1f),
                                textStyle = TextStyle(color = Color.White),
                                singleLine = true,
                            )
                            // The clear button appears only when there is text. Clicking it
                            // reports an empty string through the same callback rather than
                            // changing value directly.
                            if (value.isNotEmpty()) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = stringResource(id = R.string.close),
                                    modifier = Modifier.clickable { onValueChanged?.invoke("") },
                                    tint = textColor // Apply the text color as tint
                                )
                            }
                        }
                    }
                }
            }
        ChipType.Tile -> {
            // The tile's width depends on standAlone, but its height and padding are the same in
            // both cases.
            val mod = modifier
                .testTag("CHIP")
                .clickable(onClick = onClick)
                .semantics { this.selected = isSelected }
                .background(color = backColor)
                .width(if (standAlone) squareStandaloneChipWidth else squareGroupItemChipWidth)
                .height(squareChipHeight)
                .padding(squareChipPadding)

            Column(
                modifier = mod,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both rows use weight 0.5f, which splits the tile's inner height evenly between
                // icon and label. When showText is false, the icon row is the only weighted child
                // and takes all of the remaining height.
                var mod = Modifier.weight(0.5f).padding(top = 4.dp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically, modifier = mod
                ) {
                    if (iconAvailable) {
                        // This follows the same icon rule as the pill. No per-icon vertical
                        // alignment is needed because this Row already centers its content
                        // vertically.
                        if (tintIcon && isSelected) {
                            Icon(
                                painter = painterResource(id = iconId),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(squareChipIconSize),
                                tint = textColor // Apply the text color as tint
                            )
                        } else {
                            Image(
                                painter = painterResource(id = iconId),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(squareChipIconSize),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (isSelected && tintIcon) whiteFilter else if (isSelected) null else grayishFilter
                            )
                        }
                    }
                }
                if (showText) {
                    // mod is reassigned so the label row gets bottom padding instead of the icon
                    // row's top padding.
                    mod = Modifier.weight(0.5f).padding(bottom = 8.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top, modifier = mod
                    ) {
                        // Long labels wrap to at most two lines and end in an ellipsis. The Row
                        // wraps its content, so the column's horizontal centering positions the
                        // label.
                        Text(
                            text = text,
                            color = textColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis, softWrap = true, maxLines = 2
                        )
                    }
                }
            }
        }
    }
}
