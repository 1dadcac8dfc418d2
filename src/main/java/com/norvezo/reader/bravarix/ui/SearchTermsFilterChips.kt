/*
 * Renders four condensed chips inside a flow row, one per searchable field. Each chip is marked
 * selected when the current text search state holds its field, and each is wired to that field's
 * toggle on the filter state. Several chips can be selected at once, since each one checks
 * membership in the same collection on its own.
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

// Chip group choosing which fields the text search looks in.
class SearchTermsFilterChips(private val filterState: FilterState) {

    /**
     * Invoked as an extension on FlowRowScope, so callers render it from inside a FlowRow content
     * block.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        // Read once per composition, so all four selection flags come from this single snapshot of
        // the text search state.
        val selectedSearchTerms = filterState.collectTextSearchState().value.textSearchEntities
        // Chips are ordered start, center, center, end, so the group type follows position. The
        // remembered semantics lambda and method reference keep the same instance across
        // recompositions, and onSelected is rebuilt only when filterState changes.
        Chips.CondensedChip(
            text = stringResource(StringIds.serial),
            type = ChipType.GroupStart,
            isSelected = selectedSearchTerms.contains(TextSearchEntity.Serial),
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleSerialSearchTerm }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.search_field_meter),
            type = ChipType.GroupCenter,
            isSelected = selectedSearchTerms.contains(TextSearchEntity.Meter),
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleMeterSearchTerm }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.search_field_account),
            type = ChipType.GroupCenter,
            isSelected = selectedSearchTerms.contains(TextSearchEntity.Account),
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleAccountSearchTerm }
        )
        Chips.CondensedChip(
            text = stringResource(StringIds.search_field_schedule),
            type = ChipType.GroupEnd,
            isSelected = selectedSearchTerms.contains(TextSearchEntity.Schedule),
            semantics = remember<SemanticsPropertyReceiver.() -> Unit> { { isTraversalGroup = true } },
            onSelected = remember(filterState) { filterState::toggleScheduleSearchTerm }
        )
    }
}
