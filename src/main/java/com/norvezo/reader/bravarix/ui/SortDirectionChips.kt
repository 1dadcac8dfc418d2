/*
 * Renders two chips in a flow row for ascending and descending order and sends taps to the
 * matching toggle on the filter state. The chip that equals the sort direction held in the shared
 * sort state is marked selected.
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

// Chip group choosing ascending or descending sort direction.
class SortDirectionChips(private val filterState: FilterState) {

    @Composable
    operator fun FlowRowScope.invoke() {
        // Reads the same sort state the sort-order chips use, but takes only its direction.
        val sortByDirection = filterState.collectSortByState().value.sortByDirection
        // As a two-chip group there is no center chip: the first is GroupStart and the second is
        // GroupEnd.
        Chips.CondensedChip(
            text = stringResource(StringIds.ascending),
            type = ChipType.GroupStart,
            isSelected = sortByDirection == SortByDirection.Ascending,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleSortByAscending }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.descending),
            type = ChipType.GroupEnd,
            isSelected = sortByDirection == SortByDirection.Descending,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleSortByDescending }
        )
    }
}
