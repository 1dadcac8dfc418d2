/*
 * Renders the sort-order chips in a flow row and routes taps to the matching toggle on the filter
 * state. The chip whose sort type equals the current sort state is marked selected; only one can
 * be, because each compares against the same single value. The geosequence chip is added only when
 * the filter state reports a geosequence, and the chip before it changes group type so that the
 * last chip shown ends the group.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import app.ids.StringIds
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.primitives.ChipType

// Chip group choosing the sort order; the geosequence chip only shows when the route has one.
class SortByChips(private val filterState: FilterState) {

    @Composable
    operator fun FlowRowScope.invoke() {
        // The sort state holds both the sort type and the direction; only the type is used here.
        val sortByType = filterState.collectSortByState().value.sortByType
        Chips.CondensedChip(
            text = stringResource(StringIds.sequence),
            type = ChipType.GroupStart,
            isSelected = sortByType == SortByType.Sequence,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleSortBySequence }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.proximity),
            type = ChipType.GroupCenter,
            isSelected = sortByType == SortByType.Proximity,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleSortByProximity }
        )
        // With hasGeoSequence false, three chips render and Priority closes the group as GroupEnd.
        // With it true, Priority becomes GroupCenter and the geosequence chip takes GroupEnd.
        Chips.CondensedChip(
            text = stringResource(StringIds.priority),
            type = if(filterState.hasGeoSequence) ChipType.GroupCenter else ChipType.GroupEnd,
            isSelected = sortByType == SortByType.Priority,
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleSortByPriority }
        )
        if(filterState.hasGeoSequence)
            Chips.CondensedChip(
                text = stringResource(StringIds.geosequence),
                type = ChipType.GroupEnd,
                isSelected = sortByType == SortByType.GeoSequence,
                semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
                onSelected = remember(filterState) { filterState::toggleSortByGeoSequence }
            )
    }
}
