/*
 * Draws eight standalone icon chips into the surrounding flow row, one for each meter filter, and
 * links each one to the filter state. A chip shows as selected when its FilterItemType is in
 * selectedFilterState, and a tap passes that same type to filterState.toggleFilterState. The
 * function keeps no state of its own, so a chip's look changes only when a new set is passed in on
 * recomposition.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.R as UiR
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys

import kotlinx.collections.immutable.ImmutableSet

/**
 * As an extension on FlowRowScope, this can only be called inside a FlowRow, which places the
 * chips in the order written here and wraps them onto new lines when width runs out.
 */
@Composable
fun FlowRowScope.MeterFilterSectionChips(selectedFilterState: ImmutableSet<FilterItemType>, filterState: FilterState) {
    // Each chip names one FilterItemType in both selected and onClick. If the two ever differ, the
    // chip shows one filter as selected while tapping it toggles another.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.Bookmarked),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_yes_bookmark,
        iconDescription = stringResource(R.string.bookmarked_meter),
        onClick = { filterState.toggleFilterState(FilterItemType.Bookmarked) },
    )
    // The label comes from R and the icon from UiR. These are two separate resource modules, so
    // each id must exist in its own module.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.RenviTia),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_yes_wireless,
        iconDescription = stringResource(R.string.amr_group),
        onClick = { filterState.toggleFilterState(FilterItemType.RenviTia) },
    )
    // A set that holds none of these types, including an empty set, leaves every chip unselected.
    // The set is only read here and never changed.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.PrivateAccountData),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_yes_private_account_data,
        iconDescription =  stringResource(R.string.private_account_data),
        onClick = { filterState.toggleFilterState(FilterItemType.PrivateAccountData) },
    )
    // From this chip on, each chip also tags its semantics with a SemanticsKeys.FilterButton
    // value. The three chips above carry no such tag, so they cannot be found by that key.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.Special),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.read_read,
        iconDescription = stringResource(R.string.special),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Special) },
        onClick = { filterState.toggleFilterState(FilterItemType.Special) },
    )
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.SpecialInstruction),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_yes_special_instruction,
        iconDescription = stringResource(R.string.special_intruction),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SpecialInstruction) },
        onClick = { filterState.toggleFilterState(FilterItemType.SpecialInstruction) },
    )
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.ReaderComment),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_yes_comment,
        iconDescription = stringResource(R.string.reader_comment),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ReaderComment) },
        onClick = { filterState.toggleFilterState(FilterItemType.ReaderComment) },
    )
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.SafeguardNotice),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_safeguard_notice_on,
        iconDescription = stringResource(R.string.safeguard_notice),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SafeguardNotice) },
        onClick = { filterState.toggleFilterState(FilterItemType.SafeguardNotice) },
    )
    // The filter type here is Appointments, but the semantics value is FilterButton.Appointment.
    // These belong to two separate enums, and only this line pairs them.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.Appointments),
        chipType = Chips.ChipType.Standalone,
        iconRes = UiR.drawable.filter_yes_appointment,
        iconDescription = stringResource(R.string.appointments),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Appointment) },
        onClick = { filterState.toggleFilterState(FilterItemType.Appointments) },
    )
}
