/*
 * Draws eight separate filter chips for per-meter markers, such as bookmarks, comments, notices
 * and appointments, inside a FlowRow. Each chip is Standalone rather than part of a joined group
 * and reads whether it looks selected from selectedTypes. Each chip's click action is remembered
 * against filterState. Two kinds of click action are used: FlagFilterToggleAction for the
 * private-account-data, special and special-instruction chips, and FilterToggleAction for the
 * rest, each built with filterState and a number.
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
 * Because this is an extension on FlowRowScope, it is callable only inside a FlowRow, and the
 * order of the calls here is the order in which the chips appear.
 */
@Composable
internal fun FlowRowScope.MeterFlagFilterContent(
    selectedTypes: Set<FilterItemType>,
    filterState: FilterState
) {
    // This chip and the next are given no countsAction, so only a selected state and a click
    // action are passed.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Bookmarked),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_yes_bookmark,
        label = stringResource(StringIds.bookmarked_meter),
        onClick = remember(filterState) { FilterToggleAction(filterState, 25) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.RenviTia),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_yes_wireless,
        label = stringResource(StringIds.amr_group),
        onClick = remember(filterState) { FilterToggleAction(filterState, 29) }
    )
    // This chip and the next two use FlagFilterToggleAction with 0, 1 and 2 in turn. Because each
    // remember is keyed on filterState, passing a different FilterState rebuilds the action
    // against the new one.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.PrivateAccountData),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_yes_private_account_data,
        label = stringResource(StringIds.private_account_data),
        onClick = remember(filterState) { FlagFilterToggleAction(filterState, 0) }
    )
    // This chip gets a countsAction, and its remember has no key, so the same SurveyListActions is
    // kept while the chip stays in the composition.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Special),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.read_read,
        label = stringResource(StringIds.special),
        countsAction = remember { SurveyListActions(25) },
        onClick = remember(filterState) { FlagFilterToggleAction(filterState, 1) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.SpecialInstruction),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_yes_special_instruction,
        label = stringResource(StringIds.special_intruction),
        countsAction = remember { SurveyListActions(26) },
        onClick = remember(filterState) { FlagFilterToggleAction(filterState, 2) }
    )
    // The remaining chips go back to FilterToggleAction, and each also has a countsAction that is
    // built once, since its remember has no key.
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.ReaderComment),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_yes_comment,
        label = stringResource(StringIds.reader_comment),
        countsAction = remember { SurveyListActions(22) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 26) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.SafeguardNotice),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_safeguard_notice_on,
        label = stringResource(StringIds.safeguard_notice),
        countsAction = remember { SurveyListActions(23) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 27) }
    )
    Chips.TileIconChip(
        isSelected = selectedTypes.contains(FilterItemType.Appointments),
        chipType = Chips.ChipType.Standalone,
        icon = DrawableIds.filter_yes_appointment,
        label = stringResource(StringIds.appointments),
        countsAction = remember { SurveyListActions(24) },
        onClick = remember(filterState) { FilterToggleAction(filterState, 28) }
    )
}
