/*
 * Renders a two-chip group in a flow row for filtering by domestic or non-domestic. Each chip's
 * selected state is read from the passed set, and a click toggles the matching item in the filter
 * state. The chips hold no state, so a toggle appears only after the caller recomposes them with
 * the new set.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import drawables.FilterDrawableIds
import app.ids.StringIds

@Composable
private fun FlowRowScope.DomesticFilterChips(
    selectedFilters: Set<FilterItemType>,
    filterState: FilterState,
) {
    // GroupStart and GroupEnd join the two chips into one visual group. The empty
    // onSelectedDelegate leaves onClickDelegate as the only place the filter changes.
    Chips.TileIconChip(
        selectedFilters.contains(FilterItemType.Domestic),
        Chips.ChipType.GroupStart,
        iconId = FilterDrawableIds.filter_yes_domestic,
        caption = stringResource(StringIds.filter_domestic),
        onSelectedDelegate = { },
        onClickDelegate = {
            filterState.toggleFilterItem(FilterItemType.Domestic)
        }
    )

    Chips.TileIconChip(
        selectedFilters.contains(FilterItemType.NonDomestic),
        Chips.ChipType.GroupEnd,
        iconId = FilterDrawableIds.filter_yes_nondomestic,
        caption = stringResource(StringIds.filter_non_domestic),
        onSelectedDelegate = { },
        onClickDelegate = {
            filterState.toggleFilterItem(FilterItemType.NonDomestic)
        }
    )
}
