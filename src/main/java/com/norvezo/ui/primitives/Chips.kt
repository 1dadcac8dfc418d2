/*
 * Builds selectable chips in several styles from Material 3 Surfaces and Cards. Each public chip
 * picks its container and content colors from selected, then wraps an outer Surface that sets
 * margin, corner shape and shadow. Inside it, a private content composable draws a square-cornered
 * Card that takes the click. ChipType decides which ends of a chip are rounded and given the wider
 * margin, so neighbouring chips in a row read as one segmented bar. Every Card sets its disabled
 * colors equal to its enabled ones, so enabled changes whether a click is accepted but not the
 * colors.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction

object Chips {
    /**
     * Position of a chip in a row. GroupStart rounds and pads only its start side, GroupEnd only
     * its end side, Middle neither side, and Standalone both sides.
     */
    enum class ChipType {
        GroupStart,
        Middle,
        GroupEnd,
        Standalone
    }

    /**
     * Segmented chip with an optional leading drawable icon. Rounding, margin and colors are
     * worked out here, and CondensedInlineIconChipContent draws the clickable body.
     */
    @Composable
    fun CondensedInlineIconChip(
        text: String,
        chipType: ChipType,
        selected: Boolean,
        icon: Int? = null,
        verticalPadding: Dp = 3.dp,
        horizontalPadding: Dp = 6.dp,
        shadowElevation: Dp = 12.dp,
        selectedContainerColor: Color = MaterialTheme.colorScheme.primary,
        containerColor: Color = MaterialTheme.colorScheme.onSecondary,
        selectedContentColor: Color = MaterialTheme.colorScheme.onPrimary,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        enabled: Boolean = true,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onClick: () -> Unit
    ) {
        // Only the outer ends of a chip group get rounded corners and the wider outer padding
        val isStart = chipType == ChipType.GroupStart || chipType == ChipType.Standalone
        val isEnd = chipType == ChipType.GroupEnd || chipType == ChipType.Standalone
        // Outer corners get 15dp and inner corners 4dp. For example, Middle gives 4dp on all four
        // corners with 2dp margin on each side, while Standalone gives 15dp everywhere with
        // horizontalPadding on both sides.
        val startRadius = if (isStart) 15.dp else 4.dp
        val endRadius = if (isEnd) 15.dp else 4.dp
        val chipContainerColor = if (selected) selectedContainerColor else containerColor
        val chipContentColor = if (selected) selectedContentColor else contentColor
        // The padding sits in front of the Surface's own shape and shadow, so it acts as a margin
        // outside the chip. The Surface clips the square inner Card to this rounded shape.
        Surface(
            modifier = Modifier.padding(
                start = if (isStart) horizontalPadding else 2.dp,
                top = verticalPadding,
                end = if (isEnd) horizontalPadding else 2.dp,
                bottom = verticalPadding
            ),
            shape = RoundedCornerShape(
                topStart = startRadius,
                topEnd = endRadius,
                bottomEnd = endRadius,
                bottomStart = startRadius
            ),
            shadowElevation = shadowElevation
        ) {
            // The arguments are positional, and container and content colors share the Color type,
            // so swapping them would still compile but invert the chip's colors.
            CondensedInlineIconChipContent(semantics, enabled, onClick, chipContainerColor, icon, text, chipContentColor)
        }
    }

    /**
     * Same segmented layout as CondensedInlineIconChip but with text only, with defaults of 6dp
     * vertical padding and 8dp shadow.
     */
    @Composable
    fun CondensedChip(
        text: String,
        chipType: ChipType,
        selected: Boolean,
        verticalPadding: Dp = 6.dp,
        horizontalPadding: Dp = 6.dp,
        shadowElevation: Dp = 8.dp,
        selectedContainerColor: Color = MaterialTheme.colorScheme.primary,
        containerColor: Color = MaterialTheme.colorScheme.onSecondary,
        selectedContentColor: Color = MaterialTheme.colorScheme.onPrimary,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        enabled: Boolean = true,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onClick: () -> Unit
    ) {
        val isStart = chipType == ChipType.GroupStart || chipType == ChipType.Standalone
        val isEnd = chipType == ChipType.GroupEnd || chipType == ChipType.Standalone
        val startRadius = if (isStart) 15.dp else 4.dp
        val endRadius = if (isEnd) 15.dp else 4.dp
        val chipContainerColor = if (selected) selectedContainerColor else containerColor
        val chipContentColor = if (selected) selectedContentColor else contentColor
        Surface(
            modifier = Modifier.padding(
                start = if (isStart) horizontalPadding else 2.dp,
                top = verticalPadding,
                end = if (isEnd) horizontalPadding else 2.dp,
                bottom = verticalPadding
            ),
            shape = RoundedCornerShape(
                topStart = startRadius,
                topEnd = endRadius,
                bottomEnd = endRadius,
                bottomStart = startRadius
            ),
            shadowElevation = shadowElevation
        ) {
            // Same positional-argument caution as the icon variant: both colors are Color, so
            // their order is not checked.
            CondensedChipContent(semantics, enabled, onClick, chipContainerColor, text, chipContentColor)
        }
    }

    /**
     * Standalone text chip whose corners and margins come from flags instead of ChipType. The
     * optional info line is stacked above text in a 50dp-high body.
     */
    @Composable
    fun TextChip(
        text: String,
        info: String? = "",
        selected: Boolean,
        onClick: () -> Unit,
        enabled: Boolean = true,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        postfix: Boolean = true,
    ) {
        // The start side follows enabled and the end side follows postfix. For example,
        // enabled=false with postfix=true gives a 2dp margin and 4dp corners at the start, and 6dp
        // and 15dp at the end.
        val startMargin = if (enabled) 6.dp else 2.dp
        val endMargin = if (postfix) 6.dp else 2.dp
        // Colors come only from the theme. Selected means primary fill with onPrimary text;
        // unselected swaps the two.
        val containerColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
        val contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
        val shape = RoundedCornerShape(
            topStart = if (enabled) 15.dp else 4.dp,
            topEnd = if (postfix) 15.dp else 4.dp,
            bottomEnd = if (postfix) 15.dp else 4.dp,
            bottomStart = if (enabled) 15.dp else 4.dp
        )
        // Here the semantics lambda goes on the outer Surface, whereas the condensed chips attach
        // it to the inner Card.
        Surface (
            modifier = Modifier.padding(start = startMargin, top = 6.dp, end = endMargin, bottom = 6.dp).debugSemantics(semantics),
            shape = shape,
            shadowElevation = 6.dp,
        ) {ChipContent(
            text, onClick, containerColor, info, enabled, contentColor
        )}
    }

    /**
     * Icon-only tile chip in a ChipType group. The outer Surface and the inner Card each apply
     * their own rounding.
     */
    @Composable
    fun TileIconChip(
        selected: Boolean,
        chipType: ChipType,
        iconId: Int,
        title: String,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onClick: () -> Unit
    ) {
        val containerColor = if (selected)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.onPrimary
        val contentColor = if (selected)
            MaterialTheme.colorScheme.onPrimary
        else
            MaterialTheme.colorScheme.primary
        val isStart = (chipType == ChipType.GroupStart) || (chipType == ChipType.Standalone)
        val isEnd = (chipType == ChipType.GroupEnd) || (chipType == ChipType.Standalone)
        // These values are used as corner radii, 15dp for outer ends and 4dp between neighbours,
        // not as spacing.
        val startMargin = if (isStart) 15.dp else 4.dp
        val endMargin = if (isEnd) 15.dp else 4.dp
        val shape = RoundedCornerShape(
            topStart = startMargin,
            topEnd = endMargin,
            bottomEnd = endMargin,
            bottomStart = startMargin
        )
        // The expression isStart && isEnd is true only for Standalone, which switches
        // TileIconChipContent to its other corner pattern.
        Surface (
            modifier = Modifier.padding(start = if (isStart) 6.dp else 2.dp, top = 6.dp, end = if (isEnd) 6.dp else 2.dp, bottom = 6.dp),
            shape = shape,
            shadowElevation = 6.dp
        ) {TileIconChipContent(
            semantics,
            onClick,
            containerColor,
            (isStart && isEnd),
            selected,
            iconId,
            title,
            contentColor,
        )}
    }

    /**
     * Rectangular chip with wrapping text and an optional border. Several parameters feed roles
     * other than their names suggest, as the lines below show.
     */
    @Composable
    fun RectangularTextChip(
        text: String,
        selected: Boolean,
        maxLines: Int = 2,
        shape: BorderStroke? = null,
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        iconTint: Color = MaterialTheme.colorScheme.onPrimary,
        shadowColor: Color = MaterialTheme.colorScheme.primary,
        enabled: Boolean = true,
        shadowElevation: Dp = 4.dp,
        textSize: TextUnit = 12.sp,
        tonalElevation: Dp = 2.dp,
        onClick: () -> Unit
    ) {
        // containerColor and iconTint are used while selected, contentColor and shadowColor otherwise
        val chipContainerColor = if (selected) containerColor else contentColor
        // For example, selected=false draws a contentColor fill with shadowColor text.
        val chipContentColor = if (selected) iconTint else shadowColor
        // This Surface's shadow uses tonalElevation, while shadowElevation goes to the inner
        // Card's elevation. The BorderStroke passed as shape becomes the border, and null draws
        // none.
        Surface(
            modifier = Modifier.padding(6.dp),
            shape = RoundedCornerShape(3.dp),
            shadowElevation = tonalElevation,
            border = shape
        ) {
            RectangularChipContent(enabled, onClick, chipContainerColor, shadowElevation, selected, text, chipContentColor, textSize, maxLines)
        }
    }

    /**
     * Fixed 50dp height with info stacked above text. Both texts use iconTint.
     */
    @Composable
    private fun ChipContent(
        text: String,
        onClick: () -> Unit,
        containerColor: Color,
        info: String?,
        enabled: Boolean,
        iconTint: Color
    ) {
        // The background modifier paints containerColor behind the Card as well. With the height
        // fixed at 50dp, the info line and the text line must both fit in that height.
        Card(
            onClick = onClick,
            modifier = Modifier.padding(0.dp).height(50.dp).background(containerColor),
            enabled = enabled,
            colors = CardColors(containerColor, iconTint, containerColor, iconTint),
            shape = RoundedCornerShape(0.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Column(
                modifier = Modifier.padding(6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null info becomes an empty Text, so the line is still laid out and text keeps
                // its position.
                Text(info.orEmpty(), modifier = Modifier.padding(1.dp), color = iconTint)
                Text(text, modifier = Modifier.padding(4.dp), color = iconTint)
            }
        }
    }

    /**
     * Text-only Card for CondensedChip. It has square corners because the enclosing Surface
     * provides the rounding and clipping.
     */
    @Composable
    private fun CondensedChipContent(
        semantics: SemanticsPropertyReceiver.() -> Unit,
        enabled: Boolean,
        onClick: () -> Unit,
        containerColor: Color,
        text: String,
        contentColor: Color
    ) {
        // The semantics lambda is applied to the Card, which is the element that handles the
        // click.
        Card(
            onClick = onClick,
            modifier = Modifier.debugSemantics(semantics),
            enabled = enabled,
            shape = RoundedCornerShape(0.dp),
            colors = CardColors(containerColor, contentColor, containerColor, contentColor)
        ) {
            Text(text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = contentColor)
        }
    }

    @Composable
    private fun CondensedInlineIconChipContent(
        semantics: SemanticsPropertyReceiver.() -> Unit,
        enabled: Boolean,
        onClick: () -> Unit,
        containerColor: Color,
        icon: Int?,
        text: String,
        contentColor: Color
    ) {
        // Square Card for CondensedInlineIconChip that carries the semantics and the click.
        Card(
            onClick = onClick,
            modifier = Modifier.debugSemantics(semantics),
            enabled = enabled,
            shape = RoundedCornerShape(0.dp),
            colors = CardColors(containerColor, contentColor, containerColor, contentColor)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null icon the Row holds only the Text, so the 4dp gap after the icon
                // disappears too.
                if (icon != null) {
                    // The icon has a null contentDescription, so any accessible label has to come
                    // from the semantics lambda or the text.
                    Icon(
                        painter = painterResource(icon),
                        modifier = Modifier.padding(end = 4.dp),
                        tint = contentColor,
                        contentDescription = null
                    )
                }
                Text(text, color = contentColor)
            }
        }
    }

    @Composable
    private fun RectangularChipContent(
        enabled: Boolean,
        onClick: () -> Unit,
        containerColor: Color,
        shadowElevation: Dp,
        selected: Boolean,
        text: String,
        contentColor: Color,
        textSize: TextUnit,
        maxLines: Int
    ) {
        // Intrinsic minimum height gives the Card a bounded height based on its content, so the
        // Column's fillMaxSize fills the text's height rather than growing without limit.
        Card(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 0.dp).height(IntrinsicSize.Min),
            shape = RoundedCornerShape(0.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = shadowElevation),
            colors = CardColors(containerColor,contentColor,containerColor,contentColor),
            enabled = enabled
        ) {
            Column(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No color is passed here, so the Text takes the Card's contentColor through the
                // local content color. Text beyond maxLines is cut off by the default overflow.
                Text(text,softWrap = true, modifier=Modifier.padding(horizontal = 4.dp), maxLines=maxLines, fontSize = textSize)
            }
        }
    }

    @Composable
    private fun TileIconChipContent(
        semantics: SemanticsPropertyReceiver.() -> Unit,
        onClick: () -> Unit,
        containerColor: Color,
        isStandalone: Boolean,
        selected: Boolean,
        iconId: Int,
        title: String,
        contentColor: Color
    ) {
        // The Card is capped at 35dp in both directions. The shadow uses the same shape as the
        // Card so that it follows the corners. A standalone tile gets 5dp top and 20dp bottom
        // corners, and a grouped tile gets the reverse. The outer Surface's 15dp or 4dp shape
        // clips the result again.
        Card(
            modifier = Modifier.debugSemantics(semantics).heightIn(max = 35.dp).widthIn(max = 35.dp).shadow(24.dp, shape = RoundedCornerShape(
                topStart = if (isStandalone) 5.dp else 20.dp,
                topEnd = if (isStandalone) 5.dp else 20.dp,
                bottomEnd = if (isStandalone) 20.dp else 5.dp,
                bottomStart = if (isStandalone) 20.dp else 5.dp
            )),
            onClick = onClick,
            shape = RoundedCornerShape(
                topStart = if (isStandalone) 5.dp else 20.dp,
                topEnd = if (isStandalone) 5.dp else 20.dp,
                bottomEnd = if (isStandalone) 20.dp else 5.dp,
                bottomStart = if (isStandalone) 20.dp else 5.dp
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            colors = CardColors(containerColor, contentColor, containerColor, contentColor)
        ) {
                Column(
                    modifier = Modifier.padding(6.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tile shows only the icon, tinted with contentColor so it flips with
                    // selection. It has no contentDescription, so screen readers depend on the
                    // semantics lambda.
                    Icon(
                        painter = painterResource(iconId),
                        modifier = Modifier.padding(1.dp),
                        tint = contentColor,
                        contentDescription = null
                    )
                }
            }
    }
}
