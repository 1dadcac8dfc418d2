/*
 * Draws one joined group of five flow-level filter chips, from very low to very high, inside a
 * FlowRow. Each chip reads whether it looks selected from selectedTypes and gets a click action
 * tied to filterState. The caller therefore owns both the selection and the state that the clicks
 * act on.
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

/**
 * As an extension on FlowRowScope, this can only be called from a FlowRow content lambda, and the
 * chips appear in the row in the order they are called here.
 */
@Composable
internal fun FlowRowScope.FlowFilterSectionContent(
    selectedTypes: Set<FilterItemType>,
    filterState: FilterState
) {
    // A chip looks selected only when its type is in selectedTypes; with selectedTypes = {Low,
    // High}, the second and fourth chips look selected and the rest do not. onClick is remembered
    // with filterState as its key, so a new FilterToggleAction is built only when filterState
    // changes. countsAction has no key, so it is built once for this chip's place in the
    // composition.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.VeryLow),
        chipType = Chips.ChipType.GroupStart,
        icon = DrawableIds.low_red,
        label = stringResource(StringIds.filter_very_low_flow),
        countsAction = remember { SurveyListActions(17) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 16) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Low),
        chipType = Chips.ChipType.GroupCenter,
        icon = DrawableIds.low_amber,
        label = stringResource(StringIds.filter_low_flow),
        countsAction = remember { SurveyListActions(18) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 17) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Normal),
        chipType = Chips.ChipType.GroupCenter,
        icon = DrawableIds.read_read,
        label = stringResource(StringIds.filter_normal_flow),
        countsAction = remember { SurveyListActions(19) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 18) }
    )
    // This chip is passed no countsAction, so only its selected state and its click action are
    // set.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.High),
        chipType = Chips.ChipType.GroupCenter,
        icon = DrawableIds.high_amber,
        label = stringResource(StringIds.filter_high_flow),
        onClick = remember(filterState) { FilterToggleAction(filterState, 19) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.VeryHigh),
        chipType = Chips.ChipType.GroupEnd,
        icon = DrawableIds.high_red,
        label = stringResource(StringIds.filter_very_high_flow),
        countsAction = remember { SurveyListActions(20) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 20) }
    )
}
