/*
 * Renders four condensed chips, Serial, Meter, Account and Schedule, that choose which fields a
 * text search matches. Each chip's selected state comes from one read of the text search entities.
 * Each click toggles that chip's entity through filterState. The chip types mark the first, middle
 * and last chips of the group.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterChip
import com.norvezo.ui.theme.semantics.SemanticsKeys

// Extension on FlowRowScope so it can be used as the content of a FlowRow.
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.SearchTermsFilterChipsContent(filterState: FilterState) {
  // This is read once per composition and shared by all four chips, so their selected states come
  // from the same set. An empty set leaves every chip unselected.
  val textSearchEntities = filterState.collectTextSearchState().value.textSearchEntities

  // Chip types follow position: GroupStart here, GroupCenter for the middle two, GroupEnd for the
  // last. Reordering or adding chips means updating these types as well.
  Chips.CondensedChip(
      label = stringResource(R.string.serial),
      chipType = Chips.ChipType.GroupStart,
      selected = TextSearchEntity.Serial in textSearchEntities,
      semantics = {
        this.addSemanticsKeyValue(
            SemanticsKeys.SearchMeterFilterChip,
            FilterChip.Serial,
        )
      },
      onClick = { filterState.toggleTextSearchEntity(TextSearchEntity.Serial) },
  )

  // Every chip uses the same semantics key and differs only in its FilterChip value, which is what
  // tells the chips apart through semantics.
  Chips.CondensedChip(
      label = stringResource(R.string.search_field_meter),
      chipType = Chips.ChipType.GroupCenter,
      selected = TextSearchEntity.Meter in textSearchEntities,
      semantics = {
        this.addSemanticsKeyValue(
            SemanticsKeys.SearchMeterFilterChip,
            FilterChip.Meter,
        )
      },
      onClick = { filterState.toggleTextSearchEntity(TextSearchEntity.Meter) },
  )

  // The selected check, semantics value and onClick all name Account. Keep these three in step
  // when copying a chip.
  Chips.CondensedChip(
      label = stringResource(R.string.search_field_account),
      chipType = Chips.ChipType.GroupCenter,
      selected = TextSearchEntity.Account in textSearchEntities,
      semantics = {
        this.addSemanticsKeyValue(
            SemanticsKeys.SearchMeterFilterChip,
            FilterChip.Account,
        )
      },
      onClick = { filterState.toggleTextSearchEntity(TextSearchEntity.Account) },
  )

  // As the last chip, Schedule closes the group with GroupEnd.
  Chips.CondensedChip(
      label = stringResource(R.string.search_field_schedule),
      chipType = Chips.ChipType.GroupEnd,
      selected = TextSearchEntity.Schedule in textSearchEntities,
      semantics = {
        this.addSemanticsKeyValue(
            SemanticsKeys.SearchMeterFilterChip,
            FilterChip.Schedule,
        )
      },
      onClick = { filterState.toggleTextSearchEntity(TextSearchEntity.Schedule) },
  )
}
