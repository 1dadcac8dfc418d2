/*
 * Renders three chips in a flow row for the contains, starts-with and equals match modes, wiring
 * each to its toggle on the filter state. The chip whose operation equals the current text search
 * operation is marked selected. It reads the same text search state as the search field chips, but
 * uses its operation rather than its selected fields, so at most one of these chips shows
 * selected.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import app.ids.StringIds
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.primitives.ChipType

// Chip group choosing how the search text is matched.
class TextSearchOperationChips(private val filterState: FilterState) {

    @Composable
    operator fun FlowRowScope.invoke() {
        val textSearchOperation = filterState.collectTextSearchState().value.textSearchOperation
        // Each chip's semantics marks it as a traversal group for accessibility. The remembered
        // lambdas keep the chip from receiving new instances on every recomposition.
        Chips.CondensedChip(
            text = stringResource(StringIds.text_search_contains),
            type = ChipType.GroupStart,
            isSelected = textSearchOperation == TextSearchOperation.Contains,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleOpContains }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.text_search_starts_with),
            type = ChipType.GroupCenter,
            isSelected = textSearchOperation == TextSearchOperation.StartsWith,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleOpStartsWith }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.text_search_equal),
            type = ChipType.GroupEnd,
            isSelected = textSearchOperation == TextSearchOperation.Equals,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleOpEquals }
        )
    }
}
