/*
 * Shows a set of reader codes as clickable, colour-coded chips, with a label above them and an add
 * button beside them, plus three previews that render sample data. ReaderCodesTextFieldInput reads
 * the codes from a State, filters them through a ReaderCodeFilter, and draws each remaining code
 * with ReaderCodeChip inside a FlowRow, which wraps the chips onto new lines. Tapping a chip hands
 * that code back to the caller through onChipClicked. The add button only calls
 * onLaunchReaderCodes; the code shown here never changes the set.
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import app.ids.StringIds
import ui.icons.DrawableIds
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import kotlinx.collections.immutable.toPersistentHashSet

@Composable
fun PreviewReaderCodeChipSkip() {
    // The no-op click lambda is wrapped in remember so the chip receives the same instance on
    // every recomposition.
    val onChipClicked: (ReaderCodeData) -> Unit = remember { { _: ReaderCodeData -> } }
    ReaderCodeChip(readerCode = ReaderCodeData.skip(1, 1, "UR", "UR Unread", false, false, null), onChipClicked = onChipClicked, isSubsequentLine = false)
}

@Composable
fun PreviewReaderCodeChipTrouble() {
    val onChipClicked: (ReaderCodeData) -> Unit = remember { { _: ReaderCodeData -> } }
    ReaderCodeChip(readerCode = ReaderCodeData.trouble(1, 1,"DOG", "DOG Dog in Driveway", false, false, null), onChipClicked = onChipClicked, isSubsequentLine = false)
}

@Composable
fun PreviewTextFieldWithChips() {
    val datas = listOf(
        ReaderCodeData.skip(1,1,"UR - A short reader code name", "Unread", false, false, null),
        ReaderCodeData.trouble(2,2,"LNGCDE - A long reader code name that causes a line break to occur", "Long name that causes line break", false, false, null)
    )

    // A PersistentHashSet is passed where a State<Set> is expected, so the chips appear in the
    // set's iteration order, which for a hash set need not match the list order.
    val textState = remember { mutableStateOf(datas.toPersistentHashSet()) }
    Surface(
        modifier = Modifier.background(LocalCoreUiColors.current.previewBackground),
        content = {
            ReaderCodesTextFieldInput(
                readerCodes = textState,
                onLaunchReaderCodes = {},
                enabled = true,
                onChipClicked = {}
            )
        }
    )
}

/**
 * Draws one code as a rectangular chip with a hairline scrim border and text in the background
 * colour. A click passes that same ReaderCodeData back to onChipClicked, and the chip's selected
 * flag follows isSubsequentLine.
 */
@Composable
fun ReaderCodeChip(readerCode: ReaderCodeData, onChipClicked: (ReaderCodeData) -> Unit, isSubsequentLine: Boolean) {
    // Branch order matters here: a code flagged as both skip and trouble gets the skip colour, and
    // a code with neither flag falls back to onBackground at 80% alpha.
    val chipBackgroundColor = when {
        readerCode.isSkip -> LocalCoreUiColors.current.skipCodeBackground
        readerCode.isTrouble -> LocalCoreUiColors.current.troubleCodeBackground
        else -> MaterialTheme.colorScheme.onBackground.copy(0.8f)
    }
    Chips.RectangularTextChip(
        text = readerCode.code,
        shape = BorderStroke(width = Dp.Hairline, color = MaterialTheme.colorScheme.scrim),
        containerColor = chipBackgroundColor,
        contentColor = MaterialTheme.colorScheme.background,
        selected = isSubsequentLine,
        textSize = LocalCoreUiTypography.current.chipMediumTextStyle.fontSize,
        onClick = { onChipClicked(readerCode) },
    )
}

/**
 * Reading readerCodes.value inside the FlowRow subscribes this composable to the State, so
 * replacing the set makes the chips recompose. Chips that the filter drops are never composed at
 * all. The enabled flag drives both the button's enabled state and every chip's selected flag.
 */
@Composable
fun ReaderCodesTextFieldInput(
    readerCodes: State<Set<ReaderCodeData>>,
    text: String = stringResource(StringIds.read_codes),
    onLaunchReaderCodes: () -> Unit,
    enabled: Boolean,
    filter: ReaderCodeFilter = ReaderCodeFilter.All,
    textFieldSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
    onChipClicked: (ReaderCodeData) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both columns use weights, so they share the row width 9:11 and 2:11; on a 330dp row that
        // gives 270dp for the chips and 60dp for the button. heightIn keeps this column at least
        // 20dp tall even when no chips are shown.
        Column(
            modifier = Modifier
                .weight(9f)
                .heightIn(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text
            )
            // FlowRow wraps the chips onto extra lines once they pass the column width, and the
            // row's height grows to fit.
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Center,
                content = {
                    readerCodes.value
                        .filter { readerCode ->
                            when (filter) {
                                // The All filter shows every code. A code counts as a skip if
                                // isSkip or isSkipRetain is set: ExcludeSkips hides those codes
                                // and IncludeSkipsOnly keeps only them.
                                ReaderCodeFilter.All -> true
                                ReaderCodeFilter.ExcludeSkips -> !readerCode.isSkip && !readerCode.isSkipRetain
                                ReaderCodeFilter.IncludeSkipsOnly -> readerCode.isSkip || readerCode.isSkipRetain
                            }
                        }
                        .forEach { readerCode ->
                            ReaderCodeChip(readerCode, onChipClicked, enabled)
                        }
                }
            )
        }
        // End button
        Column(
            modifier = Modifier
                .weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberVectorPainter keeps one painter across recompositions, so the icon is not
            // rebuilt on every pass.
            val addVectorIcon = rememberVectorPainter(ImageVector.vectorResource(id = DrawableIds.plus_outline))

            // A transparent container in both states, together with zero content padding, leaves
            // only the plus icon visible. The icon has a null contentDescription, and the button's
            // semantics come from textFieldSemantics through debugSemantics.
            Button(
                onClick = onLaunchReaderCodes,
                modifier = Modifier.debugSemantics(textFieldSemantics),
                enabled = enabled,
                shape = MaterialTheme.shapes.extraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp),
                content = { Icon(painter = addVectorIcon, contentDescription = null) }
            )
        }
    }
}
