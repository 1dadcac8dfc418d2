/*
 * Renders a user's selected reader codes as colored chips with a plus button that asks the caller
 * to open a reader code picker. ReaderCodesTextFieldInput reads a State holding a set of codes,
 * filters it, sorts it by display order and draws one ReaderCodeChip per code in a wrapping row. A
 * tap on a chip hands that chip's ReaderCodeData back through onChipClicked. A tap on the button
 * calls onLaunchReaderCodes. The input never changes the set itself, so the caller owns and
 * updates the State. The preview functions build sample codes to show these pieces.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.primitives.core_ui
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import kotlinx.collections.immutable.toPersistentHashSet

/**
 * Shows a disabled chip built with ReaderCodeData.skip, with a click handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewReaderCodeChipSkip() {
    ReaderCodeChip(
        readerCode = ReaderCodeData.skip(displayOrder = 1,
            id = 1,
            code = "UR",
            description = "UR Unread",
            showPrintOnReading = false,
            isPartial = false,
            isAutoSkip = null
        ),
        onChipClicked = {_->},
        enabled = false,
    )
}

/**
 * Same as the skip preview, but the chip is built with ReaderCodeData.trouble.
 */
@Preview(showBackground = true)
@Composable
fun PreviewReaderCodeChipTrouble() {
    ReaderCodeChip(
        readerCode = ReaderCodeData.trouble(displayOrder = 1,
            id = 1,
            code = "DOG",
            description = "DOG Dog in Driveway",
            showPrintOnReading = false,
            isProblem = false,
            isAutoSkip = null
        ),
        onChipClicked = {_->},
        enabled = false,
    )
}

/**
 * Shows the full input in dark, light and 500dp-wide previews, so chip wrapping can be checked.
 */
@PreviewDark
@PreviewLight
@Preview(widthDp = 500)
@Composable
fun PreviewTextFieldWithChips() {

    // The second code's long text is meant to push its chip onto a new FlowRow line, and
    // displayOrder 1 and 2 put the short code first.
    val readerCodes = listOf(
        ReaderCodeData.skip(displayOrder = 1,
            id = 1,
            code = "UR - A short reader code name",
            description = "Unread",
            showPrintOnReading = false,
            isPartial = false,
            isAutoSkip = null
        ),
        ReaderCodeData.trouble(displayOrder = 2,
            id = 2,
            code = "LNGCDE - A long reader code name that causes a line break to occur",
            description = "Long name that causes line break",
            showPrintOnReading = false,
            isProblem = false,
            isAutoSkip = null
        )
    )

    // A persistent hash set has no fixed iteration order, so the chip order shown comes only from
    // the display order comparator.
    val selectedReaderCodes = remember { mutableStateOf(readerCodes.toPersistentHashSet()) }

    Surface(
        modifier = Modifier.background(LocalCoreUiColors.current.previewBackground),
    ) {
        Column {
            // The filter defaults to All, and the click handlers do nothing, so the selection
            // never changes in the preview.
            ReaderCodesTextFieldInput(
                readerCodes = selectedReaderCodes,
                onLaunchReaderCodes = {
                    //launch Reader Codes Screen
                },
                enabled = true,
                onChipClicked = {},
            )
        }
    }
}

/**
 * Draws one code as a rectangular chip showing its code text, with a color chosen by its kind. A
 * click reports the chip's own ReaderCodeData.
 */
@Composable
internal fun ReaderCodeChip(
    readerCode: ReaderCodeData,
    onChipClicked: (readerCodesData: ReaderCodeData) -> Unit,
    enabled: Boolean,
) {
    val colors = LocalCoreUiColors.current
    // isSkip is checked before isTrouble, so a code that matches both gets the skip color. A code
    // that matches neither falls back to onBackground at 80% alpha.
    val readerCodeBackground = when {
        readerCode.isSkip() -> colors.skipCodeBackground
        readerCode.isTrouble() -> colors.troubleCodeBackground
        else -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f)
    }
    val typography = LocalCoreUiTypography.current

    // The text uses the theme background color, so it stands out against the darker chip fills. A
    // hairline scrim border outlines each chip.
    core_ui.RectangularTextChip(
        readerCode.code,
        false,
        border = BorderStroke(
            Dp.Hairline,
            MaterialTheme.colorScheme.scrim,
        ),
        backgroundColor = readerCodeBackground,
        itemTextColor = MaterialTheme.colorScheme.background,
        enabled = enabled,
        fontSize = typography.chipMediumTextStyle.fontSize,
        padding = 3.dp,
    ) { onChipClicked(readerCode) }
}

// This is used as both text field input and the selected values.
@Composable
internal fun ReaderCodesTextFieldInput(
    readerCodes: State<Set<ReaderCodeData>>,
    label: String = stringResource(MiuStringKeys.read_codes),
    onLaunchReaderCodes: () -> Unit,
    enabled: Boolean,
    filter: ReaderCodeFilter? = ReaderCodeFilter.All,
    semanticsTag: (SemanticsScope) -> Modifier = noSemanticsFunction,
    onChipClicked: (readerCodesData: ReaderCodeData) -> Unit,
) {
    // The two columns share the width 9:2. For example, a 330dp row gives 270dp to the chips and
    // 60dp to the button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // A 20dp minimum height keeps the label area from collapsing when no codes are visible.
        Column(
            modifier = Modifier
                .weight(9f)
                .heightIn(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // The label defaults to the read_codes string resource, and callers may override it.
            Text(label)
            // This doesn't scroll and shows all the selected Reader Codes in a grid.
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // The filtered and sorted list is recomputed only when the set value or the filter
                // changes. Keys are compared with equals, so a new but equal set reuses the cached
                // list.
                val visibleReaderCodes = remember(readerCodes.value, filter) {
                    readerCodes.value
                        .applyReaderCodeFilter(filter)
                        .sortedWith(ReaderCodeDisplayOrderComparator())
                }

                // Every chip shares the same enabled flag and click callback, so disabling the
                // input disables all chips too.
                visibleReaderCodes.forEach { readerCode ->
                    ReaderCodeChip(
                        readerCode = readerCode,
                        onChipClicked = onChipClicked,
                        enabled = enabled,
                    )
                }
            }
        }
        // This column holds only the launch button and is aligned to the top, beside the first
        // line of chips.
        Column(
            modifier = Modifier
                .weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // The painter for the plus_outline vector is remembered, so it is not rebuilt on each
            // recomposition.
            val painter = rememberVectorPainter(
                image = ImageVector.vectorResource(
                    icons_common.plus_outline
                )
            )
            // Only this button receives semanticsTag, and the default is noSemanticsFunction. A
            // transparent container in both states and zero content padding leave just the icon
            // visible.
            Button(
                modifier = Modifier.debugSemantics(semanticsTag),
                onClick = onLaunchReaderCodes,
                enabled = enabled,
                shape = MaterialTheme.shapes.extraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The content description is a fixed English string and is not loaded from
                // resources.
                androidx.compose.material3.Icon(
                    painter = painter,
                    contentDescription = "When clicked display list of Reader Codes",
                )
            }
        }
    }
}
