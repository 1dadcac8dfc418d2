/*
 * Shows the LocationPublic and LocationPrivate filters as a two-chip group in a FlowRow, with the
 * public chip first. Checked states come from the set passed at construction, and clicks forward
 * the chip's type to FilterState.toggleFilterState. The instance must be rebuilt with a new set
 * for a toggle to show.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys

import kotlinx.collections.immutable.ImmutableSet

internal class AccountFilterPublicLocationChips(
    private val selectedFilterState: ImmutableSet<FilterItemType>,
    private val filterState: FilterState
) {
    /**
     * Must be invoked inside FlowRow content because it extends FlowRowScope. The chips are
     * emitted in this order and tagged with FilterButton.PublicLocation and
     * FilterButton.PrivateLocation.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.LocationPublic),
            type = Chips.ChipType.GroupStart,
            drawable = com.norvezo.ui.R.drawable.filter_yes_public_location,
            text = stringResource(com.norvezo.reader.resources.R.string.public_location),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PublicLocation) },
            onClick = { filterState.toggleFilterState(FilterItemType.LocationPublic) }
        )

        // Labelled with the privateorunknown_location string, and shares its icon with the
        // LocationInternal chip.
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.LocationPrivate),
            type = Chips.ChipType.GroupEnd,
            drawable = com.norvezo.ui.R.drawable.filter_yes_private_location,
            text = stringResource(com.norvezo.reader.resources.R.string.privateorunknown_location),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PrivateLocation) },
            onClick = { filterState.toggleFilterState(FilterItemType.LocationPrivate) }
        )
    }
}
