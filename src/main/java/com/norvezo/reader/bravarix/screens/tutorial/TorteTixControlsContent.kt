/*
 * Lays out a controls demo: a FAB menu beside a crossfading outlined button, with a summary panel
 * below when top-aligned. The menu's callbacks write into the caller-owned MutableState values:
 * summary choices set `summaryState` and copy changes set `controlsCopy`. Reading those states
 * here makes the Crossfade text and the summary panel update on recomposition. Sizes shrink
 * whenever the available height is under 236 dp.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.bravarix.ui.TorteTixFabMenu

class TorteTixControlsContent(
    val topAligned: Boolean,
    val fabMenuExpanded: MutableState<Boolean>,
    val controlsCopy: MutableState<Int>,
    val summaryState: MutableState<TorteTixTutorialExamples.ControlSummary>,
    val titleIcon: Int?,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope): Unit = with(scope) {
        // Example: at maxHeight 200 dp the layout is compact, giving 44, 52 and 6 dp, so
        // panelHeight = 12 + 88 + 52 = 152 dp; otherwise it is 24 + 96 + 56 = 176 dp.
        val compact = maxHeight < 236.dp
        val fabTouchTarget = if (compact) 44.dp else 48.dp
        val splitButtonHeight = if (compact) 52.dp else 56.dp
        val panelPadding = if (compact) 6.dp else 12.dp
        // Two FAB touch targets stacked above the split button, plus padding on both sides.
        val panelHeight = (panelPadding * 2) + ((fabTouchTarget * 2) + splitButtonHeight)
        // Top alignment leaves the space below the row for the summary panel; otherwise the row is
        // centred vertically.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = if (topAligned) Arrangement.Top else Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row has a fixed height so the menu and the button share one height, aligned
            // along their bottom edge.
            Row(
                modifier = Modifier.fillMaxWidth().height(panelHeight),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // These callbacks are remembered without keys, so TorteTixFabMenu receives the
                // same lambda instances across recompositions; they capture the state objects
                // present when first composed.
                val onKeepReadingOnly: () -> Unit = remember {
                    { summaryState.value = TorteTixTutorialExamples.ControlSummary.KeepReadingOnly }
                }
                val onFillAllOffline: () -> Unit = remember {
                    { summaryState.value = TorteTixTutorialExamples.ControlSummary.FillAllOffline }
                }
                val onControlsCopyChange: (Int) -> Unit = remember {
                    { copy: Int -> controlsCopy.value = copy }
                }
                // Passes the shared expanded state and the three state-writing callbacks, with
                // `compact` forwarded as the last argument.
                TorteTixFabMenu(
                    fabMenuExpanded,
                    0,
                    onKeepReadingOnly,
                    onFillAllOffline,
                    true,
                    Modifier,
                    false,
                    onControlsCopyChange,
                    false,
                    compact,
                )
                // `controlsCopy` holds a string resource ID; each change fades over 220 ms between
                // button texts, and the button shows as selected only for `UiCopy.ViewController`.
                Crossfade(
                    targetState = controlsCopy.value,
                    modifier = Modifier.weight(1f).height(panelHeight),
                    animationSpec = tween(220),
                    label = "background-reading-controls-copy",
                ) { copy ->
                    DialogOutlinedButton(
                        modifier = Modifier.fillMaxHeight(),
                        text = stringResource(copy),
                        selected = copy == UiCopy.ViewController,
                        contentPadding = PaddingValues(
                            start = 18.dp,
                            end = 72.dp,
                            top = if (compact) 6.dp else 8.dp,
                            bottom = if (compact) 6.dp else 8.dp,
                        ),
                        centerText = true,
                        trailingContent = titleIcon?.let { iconRes ->
                            @Composable {
                                Icon(
                                    imageVector = ImageVector.vectorResource(iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.size(ButtonTrailingIconSize),
                                    tint = TorteTixTutorialColors.MessageText,
                                )
                            }
                        },
                        trailingIconTouchFraction = DialogActionTrailingIconTouchFraction,
                    )
                }
            }
            // The summary panel takes all the height left below the 16 dp spacer, and it exists
            // only in the top-aligned layout.
            if (topAligned) {
                Spacer(Modifier.height(16.dp))
                TorteTixTutorialExamples.ControlsSummaryPanel(
                    summary = summaryState.value,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
        }
    }

}
