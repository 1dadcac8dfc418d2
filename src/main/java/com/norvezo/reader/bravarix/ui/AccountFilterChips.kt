/*
 * Renders a two-chip group in a flow row for filtering by location, internal or external. Each
 * chip's selected state is read from the passed set, and a click toggles the matching item in the
 * filter state. The chips keep no state of their own, so a toggle shows only once the caller
 * recomposes them with the updated set.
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
private fun FlowRowScope.AccountFilterChips(
    selectedFilters: Set<FilterItemType>,
    filterState: FilterState,
) {
    // GroupStart and GroupEnd mark the two ends of one visual group. With an empty
    // onSelectedDelegate, the toggle call in onClickDelegate is the only filter change made here.
    Chips.TileIconChip(
        selectedFilters.contains(FilterItemType.LocationInternal),
        Chips.ChipType.GroupStart,
        iconId = FilterDrawableIds.filter_yes_private_location,
        caption = stringResource(StringIds.internal),
        onSelectedDelegate = { },
        onClickDelegate = {
            filterState.toggleFilterItem(FilterItemType.LocationInternal)
        }
    )

    Chips.TileIconChip(
        selectedFilters.contains(FilterItemType.LocationExternal),
        Chips.ChipType.GroupEnd,
        iconId = FilterDrawableIds.filter_yes_public_location,
        caption = stringResource(StringIds.external),
        onSelectedDelegate = { },
        onClickDelegate = {
            filterState.toggleFilterItem(FilterItemType.LocationExternal)
        }
    )

}
