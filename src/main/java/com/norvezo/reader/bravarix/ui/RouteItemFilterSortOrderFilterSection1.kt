/*
 * Shows the sort-field chips in a flow row: sequence, proximity and priority, plus geosequence
 * when FilterState reports one. invoke reads the current sort type from the collected sort state
 * and marks its chip as selected. Each click sends a new sort type to FilterState. The
 * hasGeoSequence flag decides both how many chips appear and which chip closes the group.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.SemanticsKeys

/**
 * Only the sort field is handled here. Sort direction lives in the same sort state but is shown by
 * a separate section.
 */
internal class RouteItemFilterSortOrderFilterSection1(
    private val filterState: FilterState
) {
    // Sequence/Proximity/Priority Section, plus GeoSequence when the route has one.
    @Composable
    operator fun FlowRowScope.invoke() {
        // Through the by delegate, a changed sort type recomposes this function.
        val sortByState by filterState.collectSortByState()
        val sortByType = sortByState.sortByType

        Chips.CondensedChip(
            label = stringResource(id = R.string.sequence),
            type = Chips.ChipType.GroupStart,
            selected = sortByType == SortByType.Sequence,
            semantics = { addSemanticsKey(SemanticsKeys.MeterFilterSequence) },
            onClick = remember(filterState) { { filterState.updateSortByType(SortByType.Sequence) } }
        )
        Chips.CondensedChip(
            label = stringResource(id = R.string.proximity),
            type = Chips.ChipType.GroupCenter,
            selected = sortByType == SortByType.Proximity,
            semantics = { addSemanticsKey(SemanticsKeys.MeterFilterProximity) },
            onClick = remember(filterState) { { filterState.updateSortByType(SortByType.Proximity) } }
        )
        // Priority closes the group only when there is no geosequence. If hasGeoSequence is false,
        // it is GroupEnd and there are three chips. If it is true, it becomes GroupCenter and a
        // fourth chip ends the group.
        Chips.CondensedChip(
            label = stringResource(id = R.string.priority),
            type = if (filterState.hasGeoSequence) Chips.ChipType.GroupCenter else Chips.ChipType.GroupEnd,
            selected = sortByType == SortByType.Priority,
            semantics = { addSemanticsKey(SemanticsKeys.MeterFilterPriority) },
            onClick = remember(filterState) { { filterState.updateSortByType(SortByType.Priority) } }
        )
        // This must test the same flag as the Priority type above. Otherwise the group would have
        // two ends or none. If the sort type is GeoSequence while the flag is false, no chip shows
        // as selected.
        if (filterState.hasGeoSequence) {
            Chips.CondensedChip(
                label = stringResource(id = R.string.geosequence),
                type = Chips.ChipType.GroupEnd,
                selected = sortByType == SortByType.GeoSequence,
                semantics = { addSemanticsKey(SemanticsKeys.MeterFilterGeoroute) },
                onClick = remember(filterState) { { filterState.updateSortByType(SortByType.GeoSequence) } }
            )
        }
    }
}
