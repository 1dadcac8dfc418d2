/*
 * Shows a three-chip group in a flow row for choosing how the text search term is matched:
 * contains, starts with or equals. invoke reads the current operation from FilterState and marks
 * the matching chip as selected. Each click writes a new operation back to FilterState. Selection
 * is not kept in this class, so the highlighted chip always follows the state collected from
 * FilterState.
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
import com.norvezo.ui.theme.semantics.FilterChip
import com.norvezo.ui.theme.semantics.SemanticsKeys

/**
 * invoke is a member extension on FlowRowScope, so a caller needs both this instance and a
 * FlowRowScope receiver in scope to call it.
 */
internal class RouteItemFilterSearchTermsFilterSection2(
    private val filterState: FilterState
) {
    // Contains/StartsWith/Equals Section.
    @Composable
    operator fun FlowRowScope.invoke() {
        // Reading through the by delegate subscribes this composable to the State, so a changed
        // operation recomposes it and moves the selection.
        val searchTermUiState by filterState.collectTextSearchState()
        val operation = searchTermUiState.textSearchOperation

        // The types GroupStart, GroupCenter and GroupEnd follow the order the chips are emitted
        // in. Adding or reordering a chip means reassigning them. The remember key keeps one click
        // lambda per FilterState instance.
        Chips.CondensedChip(
            label = stringResource(id = R.string.text_search_contains),
            type = Chips.ChipType.GroupStart,
            selected = operation == TextSearchOperation.Contains,
            semantics = { addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Contains) },
            onClick = remember(filterState) { { filterState.updateTextSearchOperation(TextSearchOperation.Contains) } }
        )
        Chips.CondensedChip(
            label = stringResource(id = R.string.text_search_starts_with),
            type = Chips.ChipType.GroupCenter,
            selected = operation == TextSearchOperation.StartsWith,
            semantics = { addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.StartsWith) },
            onClick = remember(filterState) { { filterState.updateTextSearchOperation(TextSearchOperation.StartsWith) } }
        )
        // Equals closes the group as GroupEnd.
        Chips.CondensedChip(
            label = stringResource(id = R.string.text_search_equal),
            type = Chips.ChipType.GroupEnd,
            selected = operation == TextSearchOperation.Equals,
            semantics = { addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Equals) },
            onClick = remember(filterState) { { filterState.updateTextSearchOperation(TextSearchOperation.Equals) } }
        )
    }
}
