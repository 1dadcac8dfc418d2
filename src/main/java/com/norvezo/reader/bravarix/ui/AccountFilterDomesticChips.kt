/*
 * Shows the Domestic and NonDomestic filters as a two-chip group in a FlowRow. Each chip's checked
 * state comes from the set passed at construction. A click only hands that chip's type to
 * FilterState.toggleFilterState and does not change the set, so a toggle shows only once an
 * instance with a new set is composed.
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

internal class AccountFilterDomesticChips(
    private val selectedFilterState: ImmutableSet<FilterItemType>,
    private val filterState: FilterState
) {
    /**
     * As an extension on FlowRowScope, this can only be invoked inside FlowRow content. Each chip
     * checks membership on its own, so both chips, or neither, may appear selected.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.Domestic),
            type = Chips.ChipType.GroupStart,
            drawable = com.norvezo.ui.R.drawable.filter_yes_domestic,
            text = stringResource(com.norvezo.reader.resources.R.string.filter_domestic),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Domestic) },
            onClick = { filterState.toggleFilterState(FilterItemType.Domestic) }
        )

        // GroupEnd closes the pair that the GroupStart chip above opens.
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.NonDomestic),
            type = Chips.ChipType.GroupEnd,
            drawable = com.norvezo.ui.R.drawable.filter_yes_nondomestic,
            text = stringResource(com.norvezo.reader.resources.R.string.filter_non_domestic),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NonDomestic) },
            onClick = { filterState.toggleFilterState(FilterItemType.NonDomestic) }
        )
    }
}
