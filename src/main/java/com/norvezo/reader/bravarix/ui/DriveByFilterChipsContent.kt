/*
 * Draws a pair of linked filter chips in a flow row: one for drive-by items and one for items
 * excluded from drive-by. Each chip shows as selected when its type is in the set given at
 * construction, and toggling it passes that type to the filter state's toggleEnabled.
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
 * Both fields are read-only, so the chips show a new selection only when a new instance is built
 * with the updated set.
 */
class DriveByFilterChipsContent(
    val selectedFilters: ImmutableSet<FilterItemType>,
    val filterState: FilterState
) : @Composable FlowRowScope.() -> Unit {
    @ExperimentalLayoutApi
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        // The tap callback is a no-op remembered once. The toggle lambda is remembered with
        // filterState as its key, so recompositions reuse it until the filter state object
        // changes.
        Chips.TileIconChip(
            isSelected = selectedFilters.contains(FilterItemType.DriveBy),
            groupChipType = Chips.ChipType.GroupStart,
            imageResId = R.drawable.home_driveby,
            caption = stringResource(StringIds.drive_by),
            onTapCallback = remember { { _ -> } },
            onToggledCallback = remember(filterState) {
                { filterState.toggleEnabled(FilterItemType.DriveBy) }
            }
        )
        Chips.TileIconChip(
            isSelected = selectedFilters.contains(FilterItemType.ExcludedDriveBy),
            groupChipType = Chips.ChipType.GroupEnd,
            imageResId = R.drawable.filter_yes_excluded_from_driveby,
            caption = stringResource(StringIds.excluded_from_driveby),
            onTapCallback = remember { { _ -> } },
            onToggledCallback = remember(filterState) {
                { filterState.toggleEnabled(FilterItemType.ExcludedDriveBy) }
            }
        )
    }

}
