/*
 * Shows the drive-by filters as a two-chip group in a FlowRow, one chip for DriveBy and one for
 * ExcludedDriveBy. Checked state is read from the set passed at construction. A click forwards the
 * chip's type to FilterState.toggleFilterState, so the chips redraw as toggled only when
 * recomposed with a new set.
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

internal class AccountFilterDriveByChips(
    private val selectedFilterState: ImmutableSet<FilterItemType>,
    private val filterState: FilterState
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // This chip is checked and toggled as FilterItemType.DriveBy, but its semantics value is
        // FilterButton.IncludedInDriveby, so lookups by that key must use that name.
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.DriveBy),
            type = Chips.ChipType.GroupStart,
            drawable = com.norvezo.ui.R.drawable.home_driveby,
            text = stringResource(com.norvezo.reader.resources.R.string.drive_by),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.IncludedInDriveby) },
            onClick = { filterState.toggleFilterState(FilterItemType.DriveBy) }
        )

        // Both chips test membership separately, so DriveBy and ExcludedDriveBy can appear
        // selected together.
        Chips.TileIconChip(
            checked = selectedFilterState.contains(FilterItemType.ExcludedDriveBy),
            type = Chips.ChipType.GroupEnd,
            drawable = com.norvezo.ui.R.drawable.filter_yes_excluded_from_driveby,
            text = stringResource(com.norvezo.reader.resources.R.string.excluded_from_driveby),
            elementToAddSemanticsKeyTo = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ExcludedFromDriveby) },
            onClick = { filterState.toggleFilterState(FilterItemType.ExcludedDriveBy) }
        )
    }
}
