/*
 * Draws a joined group of four chips inside a FlowRow that filter by meter kind: new, replaced, ad
 * hoc and existing. Whether a chip looks selected comes from selectedTypes. Every click action is
 * a FilterToggleAction remembered against filterState, so it is rebuilt only when filterState
 * changes.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.ui.surveys.SurveyListActions
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import ui.icons.DrawableIds
import app.ids.StringIds

@Composable
internal fun FlowRowScope.MeterTypeFilterContent(
    selectedTypes: Set<FilterItemType>,
    filterState: FilterState
) {
    // GroupStart here and GroupEnd on the last chip mark the ends of the group, with GroupCenter
    // between them. If a chip is added or moved, the chipType values must be updated so the first
    // and last chips keep those roles.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.NewMeters),
        chipType = Chips.ChipType.GroupStart,
        icon = DrawableIds.new_meter_miu,
        label = stringResource(StringIds.new_meters),
        onClick = remember(filterState) { FilterToggleAction(filterState, 21) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Replaced),
        chipType = Chips.ChipType.GroupCenter,
        icon = DrawableIds.filter_yes_replacement_meter,
        label = stringResource(StringIds.filter_replaced_meter),
        onClick = remember(filterState) { FilterToggleAction(filterState, 22) }
    )
    // Only the ad hoc chip gets a countsAction. Its remember has no key, so one SurveyListActions
    // is kept for as long as this chip stays in the composition.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Adhoc),
        chipType = Chips.ChipType.GroupCenter,
        icon = DrawableIds.filter_yes_adhoc,
        label = stringResource(StringIds.filter_adhoc_meter),
        countsAction = remember { SurveyListActions(21) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 23) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Existing),
        chipType = Chips.ChipType.GroupEnd,
        icon = DrawableIds.meter_icon_details,
        label = stringResource(StringIds.filter_existing_meter),
        onClick = remember(filterState) { FilterToggleAction(filterState, 24) }
    )
}
