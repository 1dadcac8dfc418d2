/*
 * Draws four chips in a flow row, one per meter filter type. Each chip is shown as selected when
 * its type is in the given set, and a click asks FilterState to toggle that type. Selection is
 * read only from selectedFilterState, so a chip changes its look only when the caller passes an
 * updated set. The groupPosition values mark the first and last chips as the ends of the group and
 * the middle two as centre pieces.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.R
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys

import kotlinx.collections.immutable.ImmutableSet

@Composable
fun FlowRowScope.MeterFilterSectionContent(
    selectedFilterState: ImmutableSet<FilterItemType>,
    filterState: FilterState,
) {
    // This chip opens the group, so reordering the chips means moving GroupStart and GroupEnd
    // along with them.
    Chips.TileIconChip(selected = selectedFilterState.contains(FilterItemType.NewMeters),
        groupPosition = Chips.ChipType.GroupStart,
        icon = R.drawable.new_meter_miu,
        text = stringResource(com.norvezo.reader.resources.R.string.new_meters),
        onClick = { filterState.toggleFilterState(FilterItemType.NewMeters) })

    Chips.TileIconChip(selected = selectedFilterState.contains(FilterItemType.Replaced),
        groupPosition = Chips.ChipType.GroupCenter,
        icon = R.drawable.filter_yes_replacement_meter,
        text = stringResource(com.norvezo.reader.resources.R.string.filter_replaced_meter),
        onClick = { filterState.toggleFilterState(FilterItemType.Replaced) })

    // Only this chip adds a semantics key, tagging it as the Adhoc filter button.
    Chips.TileIconChip(selected = selectedFilterState.contains(FilterItemType.Adhoc),
        groupPosition = Chips.ChipType.GroupCenter,
        icon = R.drawable.filter_yes_adhoc,
        text = stringResource(com.norvezo.reader.resources.R.string.filter_adhoc_meter),
        extendSemanticsInfo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Adhoc) },
        onClick = { filterState.toggleFilterState(FilterItemType.Adhoc) })

    Chips.TileIconChip(selected = selectedFilterState.contains(FilterItemType.Existing),
        groupPosition = Chips.ChipType.GroupEnd,
        icon = R.drawable.meter_icon_details,
        text = stringResource(com.norvezo.reader.resources.R.string.filter_existing_meter),
        onClick = { filterState.toggleFilterState(FilterItemType.Existing) })
}
