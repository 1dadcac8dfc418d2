/*
 * Hosts the paged tutorial. A saved page index selects an item from TorteTixTutorialItems, the
 * floating button advances it or closes on the last page, and system back steps back or closes on
 * the first page. The top bar's close button appears only when enabled is true. Page drawing is
 * delegated to TorteTixTutorialContent with variant 1, invoked with the scaffold's padding. Two
 * visual sets and isPairInGroup test whether two item indices fall in the same visual group.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import theme.CoreUiSurface

/**
 * With isPairInGroup, indices holding Animations and AnimationsDetail count as one group.
 */
val animationVisuals: Set<TorteTixTutorialVisual> = setOf(
    TorteTixTutorialVisual.Animations,
    TorteTixTutorialVisual.AnimationsDetail,
)

/**
 * Controls is grouped with PartialReasons, so a PartialReasons index and a Controls index test
 * true together.
 */
val partialReasonVisuals: Set<TorteTixTutorialVisual> = setOf(
    TorteTixTutorialVisual.PartialReasons,
    TorteTixTutorialVisual.Controls,
)

// True when both indices hold different visuals that belong to the same group.
fun isPairInGroup(
    items: List<TorteTixTutorialItem>,
    firstIndex: Int,
    secondIndex: Int,
    visuals: Set<TorteTixTutorialVisual>,
): Boolean {
    // getOrNull turns an out-of-range index into false instead of an exception, e.g. index 5 on
    // three items.
    val first = items.getOrNull(firstIndex)?.visual ?: return false
    val second = items.getOrNull(secondIndex)?.visual ?: return false
    // The same visual at both indices gives false even inside a group: Animations with Animations
    // is false, Animations with AnimationsDetail is true.
    return first != second && first in visuals && second in visuals
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorteTixTutorialScreen(
    enabled: Boolean,
    onClose: () -> Unit,
) {
    CoreUiSurface {
        // items must not be empty: coerceIn throws on the empty range 0..-1.
        val items = TorteTixTutorialItems.INSTANCE.items
        // rememberSaveable keeps the page across configuration changes and saved-state
        // restoration; the int state avoids boxing.
        val pageState = rememberSaveable { mutableIntStateOf(0) }
        // Clamping covers a saved index beyond the current list, e.g. saved 7 with five items
        // shows page 4.
        val page = pageState.intValue.coerceIn(items.indices)
        val isLastPage = page == items.lastIndex
        // 16 dp in whole pixels, used for both paddings of the page content.
        val paddingPx = with(LocalDensity.current) { 16.dp.roundToPx() }
        // Back goes to the previous page, and closes the tutorial on the first one.
        BackHandler {
            // The new value is built from the clamped page, not the raw state, so stepping back
            // from an out-of-range saved index lands inside the list.
            if (page > 0) pageState.intValue = page - 1 else onClose()
        }
        Scaffold(
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.background_reading)) }, actions = {
                    if (enabled) {
                        // The close button calls the same onClose as Done and back-on-first-page.
                        IconButton(onClick = onClose) {
                            Icon(Icons.Default.Close, stringResource(R.string.close))
                        }
                    }
                })
            },
            floatingActionButton = {
                // Next page, or Done on the last page.
                ExtendedFloatingActionButton(onClick = { if (isLastPage) onClose() else pageState.intValue = page + 1 }) {
                    // The label and the click action both use isLastPage, so Done always closes
                    // rather than advancing past the last item.
                    Text(stringResource(if (isLastPage) R.string.done else R.string.next))
                }
            },
            floatingActionButtonPosition = FabPosition.End,
        ) { padding ->
            TorteTixTutorialContent(page, items, paddingPx, paddingPx, 1).invoke(padding)
        }
    }
}
