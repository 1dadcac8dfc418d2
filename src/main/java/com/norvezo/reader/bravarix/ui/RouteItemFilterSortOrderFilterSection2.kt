/*
 * Shows a two-chip group in a flow row for choosing ascending or descending sort. invoke reads the
 * direction from the collected sort state, selects the matching chip and sends a new direction to
 * FilterState on click.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.SemanticsKeys

internal class RouteItemFilterSortOrderFilterSection2(
    private val filterState: FilterState
) {
    // Ascending/Descending Section.
    @Composable
    operator fun FlowRowScope.invoke() {
        // The sort type is ignored here. Only the direction field drives these chips, and the by
        // delegate recomposes them when it changes.
        val sortByState by filterState.collectSortByState()
        val sortByDirection = sortByState.sortByDirection

        // Two chips take only GroupStart and GroupEnd, with no center.
        Chips.CondensedChip(
            label = stringResource(id = R.string.ascending),
            type = Chips.ChipType.GroupStart,
            selected = sortByDirection == SortByDirection.Ascending,
            semantics = { addSemanticsKey(SemanticsKeys.MeterFilterAscending) },
            onClick = remember(filterState) { { filterState.updateSortByDirection(SortByDirection.Ascending) } }
        )
        Chips.CondensedChip(
            label = stringResource(id = R.string.descending),
            type = Chips.ChipType.GroupEnd,
            selected = sortByDirection == SortByDirection.Descending,
            semantics = { addSemanticsKey(SemanticsKeys.MeterFilterDescending) },
            onClick = remember(filterState) { { filterState.updateSortByDirection(SortByDirection.Descending) } }
        )
    }
}
