/*
 * Draws two adjacent chip tiles in a flow row, one for FilterItemType.MetersWithGps and one for
 * MetersWithNoGps. Each chip is marked selected when its type is in selectedFilters. For each
 * chip, a semantics lambda and a click lambda are kept in the composer's remembered slots, so
 * later compositions reuse them. The click lambda is rebuilt whenever filterState differs from the
 * one seen last time. The chips use ChipType GroupStart and GroupEnd, so they render as one pair.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableSet
import com.norvezo.reader.ui.surveys.SurveyListActions
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.SemanticsScope
import res.R
import app.ids.StringIds

class ActionCollector(
  private val selectedFilters: ImmutableSet<FilterItemType>,
  private val filterState: FilterState
) : Function3<FlowRowScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    flowRowScope: FlowRowScope,
    composer: Composer,
    changed: Int,
  ) {
    // The whole body is skipped when the changed flags pass this mask and the composer allows
    // skipping. For example, changed = 0x10 masks to 16 and skips, while changed = 0x11 masks to
    // 17 and draws.
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(
        1155846129,
        changed,
        -1,
        "com.norvezo.reader.bravarix.ui.RouteItemFilter.MeterFilterSection.<anonymous> (RouteItemFilter.kt:447)"
      )
    }
    val selected = selectedFilters.contains(FilterItemType.MetersWithGps)
    val description = stringResource(
      StringIds.gps_yes_filter,
      composer,
      0
    )

    composer.startReplaceGroup(1849434622)
    // The first composition finds Composer.Empty in this slot and stores a new instance. Later
    // compositions get the stored object back, so this semantics lambda is created only once.
    var gpsSemantics = composer.rememberedValue()
    if (gpsSemantics == Composer.Empty) {
      gpsSemantics = SurveyListActions(29)
      composer.updateRememberedValue(gpsSemantics)
    }
    composer.endReplaceGroup()
    composer.startReplaceGroup(5004770)
    // composer.changed consumes a slot, so it must run in the same order on every composition. A
    // true result forces a new FilterStateAction bound to the current filterState.
    val gpsStateChanged = composer.changed(filterState)
    var gpsClick = composer.rememberedValue()
    if (gpsStateChanged || gpsClick == Composer.Empty) {
      gpsClick = FilterStateAction(filterState, 5)
      composer.updateRememberedValue(gpsClick)
    }
    composer.endReplaceGroup()
    // This value is computed once and passed to both chips.
    val chipChanged = Chips.`$stable` shl 18 or 0x6030

    Chips.TileIconChip(
      selected,
      Chips.ChipType.GroupStart,
      R.drawable.filter_yes_proximity,
      description,
      gpsSemantics as (SemanticsScope) -> Any,
      gpsClick as () -> Unit,
      composer,
      chipChanged,
      0
    )

    val noGpsSelected = selectedFilters.contains(FilterItemType.MetersWithNoGps)
    val noGpsDescription = stringResource(StringIds.gps_no_filter, composer, 0)
    composer.startReplaceGroup(1849434622)
    var noGpsSemantics = composer.rememberedValue()
    if (noGpsSemantics == Composer.Empty) {
      // Index 0 tags the chip with FilterButton.MetersWithNoGps under SemanticsKeys.FilterButton.
      noGpsSemantics = ChipSelectionHandler(0)
      composer.updateRememberedValue(noGpsSemantics)
    }
    composer.endReplaceGroup()
    composer.startReplaceGroup(5004770)
    // This is a separate slot from the one checked for the first chip, so both chips must keep
    // this same order of calls.
    val noGpsStateChanged = composer.changed(filterState)
    var noGpsClick = composer.rememberedValue()
    if (noGpsStateChanged || noGpsClick == Composer.Empty) {
      noGpsClick = FilterStateAction(filterState, 6)
      composer.updateRememberedValue(noGpsClick)
    }
    composer.endReplaceGroup()

    Chips.TileIconChip(
      noGpsSelected,
      Chips.ChipType.GroupEnd,
      R.drawable.filter_no_proximity,
      noGpsDescription,
      noGpsSemantics as (SemanticsScope) -> Any,
      noGpsClick as () -> Unit,
      composer, chipChanged, 0
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
