/*
 * Shows the LocationInternal and LocationExternal filters as a GroupStart/GroupEnd chip pair in a
 * FlowRow. Each chip is checked when its type is in the set given at construction. Clicking passes
 * that type to FilterState.toggleFilterState without changing the set, so the new state appears
 * only after recomposition with an updated set.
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

internal class AccountFilterLocationInternalChips(
    private val selectedFilterState: ImmutableSet<FilterItemType>,
    private val filterState: FilterState
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // Reuses the private-location icon and tags itself with FilterButton.Internal so it can be
        // found by the FilterButton semantics key.
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.LocationInternal),
            type = Chips.ChipType.GroupStart,
            drawable = com.norvezo.ui.R.drawable.filter_yes_private_location,
            text = stringResource(com.norvezo.reader.resources.R.string.internal),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Internal) },
            onClick = { filterState.toggleFilterState(FilterItemType.LocationInternal) }

        )

        // Reuses the public-location icon, the same drawable that marks the LocationPublic chip in
        // AccountFilterPublicLocationChips.
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.LocationExternal),
            type = Chips.ChipType.GroupEnd,
            drawable = com.norvezo.ui.R.drawable.filter_yes_public_location,
            text = stringResource(com.norvezo.reader.resources.R.string.external),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.External) },
            onClick = { filterState.toggleFilterState(FilterItemType.LocationExternal) }
        )
    }
}
