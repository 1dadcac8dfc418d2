/*
 * Draws one section of a route filter panel as a row of condensed chips, or, for an index outside
 * 0 to 4, the whole filter screen inside a surface. Each chip branch reads the current selection
 * from FilterState and marks the matching chip selected. On click it sends the chip's value back
 * through a FilterState request method, so what is shown follows whatever state FilterState
 * publishes next. The chip types GroupStart, GroupCenter and GroupEnd are arranged so each section
 * reads as one joined group.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.primitives.ChipType
import theme.CoreUiSurface
import app.ids.StringIds

// Content of the route filter sections, chosen by index:
// 0 text search operation, 1 sort type, 2 sort direction, 3 search terms,
// 4 text search fields, any other value the filter screen surface.
class FilterChipsContent(
    val filterState: FilterState,
    val index: Int,
) : @Composable (Any) -> Unit {

    /**
     * The scope argument is read only by the fallback branch, which needs it to be PaddingValues;
     * branches 0 to 4 ignore it, so any value works there.
     */
    @Composable
    override fun invoke(scope: Any) {
        // Index is fixed at construction, so an instance always renders the same section and
        // switches branch only if a new instance is built.
        when (index) {
            0 -> {
                // The state is collected so the chips recompose when it changes; the cast needs
                // the emitted value to be a TextSearchItem, or it throws ClassCastException.
                val textSearchState by filterState.collectTextSearchState()
                val textSearchOperation = (textSearchState as TextSearchItem).textSearchOperation
                // Selection is computed from state, not kept locally, so a tapped chip shows as
                // selected only once FilterState emits the new operation; at most one of the three
                // can match.
                val containsSelected = textSearchOperation == TextSearchOperation.Contains
                Chips.CondensedChip(
                    text = stringResource(StringIds.text_search_contains),
                    chipType = ChipType.GroupStart,
                    isSelected = containsSelected,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchUpdate(TextSearchOperation.Contains) },
                )

                val startsWithSelected = textSearchOperation == TextSearchOperation.StartsWith
                Chips.CondensedChip(
                    text = stringResource(StringIds.text_search_starts_with),
                    chipType = ChipType.GroupCenter,
                    isSelected = startsWithSelected,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchUpdate(TextSearchOperation.StartsWith) },
                )

                val equalsSelected = textSearchOperation == TextSearchOperation.Equals
                Chips.CondensedChip(
                    text = stringResource(StringIds.text_search_equal),
                    chipType = ChipType.GroupEnd,
                    isSelected = equalsSelected,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchUpdate(TextSearchOperation.Equals) },
                )
            }

            1 -> {
                // Same sort state as the direction branch; here its value is used without a cast,
                // so the sortByType read relies on the declared type of the collected state.
                val sortByState by filterState.collectSortByState()
                val sortByItem = sortByState
                val sortByType = sortByItem.sortByType
                val sequenceSelected = sortByType == SortByType.Sequence
                Chips.CondensedChip(
                    text = stringResource(StringIds.sequence),
                    chipType = ChipType.GroupStart,
                    isSelected = sequenceSelected,
                    semantics = {},
                    onClick = { filterState.requestSortByTypeUpdate(SortByType.Sequence) },
                )

                val proximitySelected = sortByType == SortByType.Proximity
                Chips.CondensedChip(
                    text = stringResource(StringIds.proximity),
                    chipType = ChipType.GroupCenter,
                    isSelected = proximitySelected,
                    semantics = {},
                    onClick = { filterState.requestSortByTypeUpdate(SortByType.Proximity) },
                )

                val prioritySelected = sortByType == SortByType.Priority
                // Priority closes the group only when no GeoSequence chip follows: with
                // hasGeoSequence true it is GroupCenter and the fourth chip is GroupEnd, with
                // false it is GroupEnd and the row has three chips.
                Chips.CondensedChip(
                    text = stringResource(StringIds.priority),
                    chipType = if (filterState.hasGeoSequence) ChipType.GroupCenter else ChipType.GroupEnd,
                    isSelected = prioritySelected,
                    semantics = {},
                    onClick = { filterState.requestSortByTypeUpdate(SortByType.Priority) },
                )

                // The GeoSequence chip appears only when hasGeoSequence is true; otherwise it is
                // left out even if the sort type is GeoSequence, so no chip in this row is then
                // selected.
                if (filterState.hasGeoSequence) {
                    val geoSequenceSelected = sortByType == SortByType.GeoSequence
                    Chips.CondensedChip(
                        text = stringResource(StringIds.geosequence),
                        chipType = ChipType.GroupEnd,
                        isSelected = geoSequenceSelected,
                        semantics = {},
                        onClick = { filterState.requestSortByTypeUpdate(SortByType.GeoSequence) },
                    )
                }
            }

            2 -> {
                val sortByState by filterState.collectSortByState()
                // One SortByItem carries both the type used in branch 1 and the direction used
                // here, so both rows read the same collected state; the cast needs the value to be
                // a SortByItem.
                val sortByDirection = (sortByState as SortByItem).sortByDirection
                val isAscending = sortByDirection == SortByDirection.Ascending
                Chips.CondensedChip(
                    text = stringResource(StringIds.ascending),
                    chipType = ChipType.GroupStart,
                    isSelected = isAscending,
                    semantics = {},
                    onClick = { filterState.requestSortByDirectionUpdate(SortByDirection.Ascending) },
                )

                val isDescending = sortByDirection == SortByDirection.Descending
                Chips.CondensedChip(
                    text = stringResource(StringIds.descending),
                    chipType = ChipType.GroupEnd,
                    isSelected = isDescending,
                    semantics = {},
                    onClick = { filterState.requestSortByDirectionUpdate(SortByDirection.Descending) },
                )
            }

            3 -> {
                // Only the selection is collected as state, so toggling a term recomposes this
                // row; availableSearchTerms is read as a plain property on each composition.
                val selectedSearchTerms = filterState.selectedSearchTerms.collectAsState().value
                val availableSearchTerms = filterState.availableSearchTerms
                // With three terms the types run GroupStart, GroupCenter, GroupEnd; with two,
                // GroupStart then GroupEnd; with an empty list no chip is drawn.
                availableSearchTerms.forEachIndexed { position, term ->
                    // A single term stands alone; otherwise the chips form one joined group
                    val chipType = if (position == 0) {
                        if (availableSearchTerms.size == 1) ChipType.Standalone else ChipType.GroupStart
                    } else if (position == availableSearchTerms.size - 1) {
                        ChipType.GroupEnd
                    } else {
                        ChipType.GroupCenter
                    }
                    // Terms are runtime text, so each chip sets its own content description;
                    // selection is membership in the collected set, and a click passes the term to
                    // toggleSearchTerm.
                    Chips.CondensedChip(
                        text = term,
                        chipType = chipType,
                        isSelected = selectedSearchTerms.contains(term),
                        semantics = { contentDescription = term },
                        onClick = { filterState.toggleSearchTerm(term) },
                    )
                }
            }

            4 -> {
                val textSearchState by filterState.collectTextSearchState()
                // Unlike the single operation in branch 0, this is a collection, so several field
                // chips can be selected at once; each chip checks membership on its own.
                val textSearchEntities = (textSearchState as TextSearchItem).textSearchEntities
                val serialEntity = textSearchEntities.contains(TextSearchEntity.Serial)
                // A click passes the entity to FilterState, and whether it is added, removed or
                // replaced there decides the next selection shown.
                Chips.CondensedChip(
                    text = stringResource(StringIds.serial),
                    chipType = ChipType.GroupStart,
                    isSelected = serialEntity,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchEntityUpdate(TextSearchEntity.Serial) },
                )

                // The label is resolved into a local before the chip is built; the chip gets the
                // same text as if the call were made inline.
                val meterId = stringResource(StringIds.search_field_meter)
                val meterEntity = textSearchEntities.contains(TextSearchEntity.Meter)
                Chips.CondensedChip(
                    text = meterId,
                    chipType = ChipType.GroupCenter,
                    isSelected = meterEntity,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchEntityUpdate(TextSearchEntity.Meter) },
                )

                val accountId = stringResource(StringIds.search_field_account)
                val accountEntity = textSearchEntities.contains(TextSearchEntity.Account)
                Chips.CondensedChip(
                    text = accountId,
                    chipType = ChipType.GroupCenter,
                    isSelected = accountEntity,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchEntityUpdate(TextSearchEntity.Account) },
                )

                val scheduleId = stringResource(StringIds.search_field_schedule)
                val scheduleEntity = textSearchEntities.contains(TextSearchEntity.Schedule)
                Chips.CondensedChip(
                    text = scheduleId,
                    chipType = ChipType.GroupEnd,
                    isSelected = scheduleEntity,
                    semantics = {},
                    onClick = { filterState.requestSortByTextSearchEntityUpdate(TextSearchEntity.Schedule) },
                )
            }

            else -> {
                // This is the only branch that reads scope, and the cast throws ClassCastException
                // unless the caller passes PaddingValues; the padding and filterState go on to
                // RouteFilterScreenContent inside CoreUiSurface.
                val padding = scope as PaddingValues
                CoreUiSurface(
                    content = RouteFilterScreenContent(1, padding, filterState),
                )
            }
        }
    }
}
