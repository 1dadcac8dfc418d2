/*
 * Draws the matching chip pair for public and private-or-unknown locations in a flow row. Each
 * chip's selected look is read from the set passed in, and each toggle calls the filter state's
 * toggleEnabled with that chip's location type.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableSet
import app.ids.StringIds
import com.norvezo.reader.R
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips

/**
 * The constructor values never change, so a changed selection shows only after the content is
 * rebuilt with a new set.
 */
class LocationFilterChipsContent(
    val selectedFilters: ImmutableSet<FilterItemType>,
    val filterState: FilterState
) : @Composable FlowRowScope.() -> Unit {
    @ExperimentalLayoutApi
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        // GroupStart here and GroupEnd on the next chip mark the two as the start and end of one
        // chip group.
        Chips.TileIconChip(
            isSelected = selectedFilters.contains(FilterItemType.LocationPublic),
            groupChipType = Chips.ChipType.GroupStart,
            imageResId = R.drawable.filter_yes_public_location,
            caption = stringResource(StringIds.public_location),
            onTapCallback = remember { { _ -> } },
            onToggledCallback = remember(filterState) {
                { filterState.toggleEnabled(FilterItemType.LocationPublic) }
            }
        )
        // Toggling this chip sends LocationPrivate, although its caption covers unknown locations
        // as well.
        Chips.TileIconChip(
            isSelected = selectedFilters.contains(FilterItemType.LocationPrivate),
            groupChipType = Chips.ChipType.GroupEnd,
            imageResId = R.drawable.filter_yes_private_location,
            caption = stringResource(StringIds.privateorunknown_location),
            onTapCallback = remember { { _ -> } },
            onToggledCallback = remember(filterState) {
                { filterState.toggleEnabled(FilterItemType.LocationPrivate) }
            }
        )
    }

}
