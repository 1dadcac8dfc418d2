/*
 * Turns a meter filter tree into chip composables. ToComposable starts the recursion at the root
 * with no chips scope. ToComposableCompact instead wraps CompactChipsContent in a zero-or-more
 * Chips container. toComposableRecursive draws nothing for route-name and scheduled-purpose
 * filters. It draws a Chips group for AND, OR and exclusive-OR filters and hands the children to
 * RecursiveChipsContent. Any other filter becomes one tile chip in the enclosing scope. The same
 * selected set and callback pass down unchanged at every level.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.common.filters.AndFilter
import com.norvezo.common.filters.ExclusiveOrFilter
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.filters.OrFilter
import com.norvezo.reader.screens.meterlist.filteredMetersLog
import com.norvezo.reader.ui.filter.route.RouteNameFilter
import com.norvezo.reader.ui.filter.route.ScheduledRoutePurposeFilter

@Composable
fun MeterFilter.ToComposable(selectedFilters: Set<MeterFilter>, onFilterSelectionChanged: (Set<MeterFilter>) -> Unit) {
    // The root gets no chips scope and both rounded ends. It must be a group filter or a
    // RouteName/ScheduledPurpose filter, because a leaf root reaches chipsScope!! with null and
    // throws.
    toComposableRecursive(selectedFilters, onFilterSelectionChanged, null, this, true, true)
}

@Composable
fun MeterFilter.ToComposableCompact(selectedFilters: Set<MeterFilter>, onSelectionChanged: (Set<MeterFilter>) -> Unit) {
    Chips(SelectionMode.ZeroOrMore, set = selectedFilters, onSelectionChanged = onSelectionChanged) {
        CompactChipsContent(selectedFilters, this@ToComposableCompact).invoke(this)
    }
}

@Composable
internal fun toComposableRecursive(
    selectedItems : Set<MeterFilter>,
    onSelectionChanged : (Set<MeterFilter>) -> Unit,
    chipsScope : ChipsScope?,
    filter : MeterFilter,
    startRounded: Boolean,
    endRounded: Boolean
) {
    val log = filteredMetersLog
    log.debug("recomposing filter $filter  $selectedItems")
    // The indent here and the unindent at the end bracket this filter's log lines, so nested
    // filters log one level deeper.
    log.indent()

    if (filter is ScheduledRoutePurposeFilter || filter is RouteNameFilter){
        // nothing is drawn for these filters
    }
    else if (filter is AndFilter || filter is OrFilter || filter is ExclusiveOrFilter){
        // This flag is handed to RecursiveChipsContent along with the group.
        val isAnd = filter is AndFilter
        // A text id of zero or less means the group has no section heading.
        if (filter.shortTextId > 0) {
            Section(stringResource(filter.shortTextId))
        }
        // Exclusive-OR groups let at most one chip be selected, while AND and OR groups allow any
        // number.
        val selMode = if (filter is ExclusiveOrFilter) SelectionMode.ZeroOrOne else SelectionMode.ZeroOrMore
        // The wrapper is keyed on the filter, the selection and the callback, so it is rebuilt
        // whenever any of them changes.
        val groupSelectionChanged = remember(filter, selectedItems, onSelectionChanged) {
            { selection: Set<MeterFilter> -> onSelectionChanged(selection) }
        }
        Chips(selMode, set = selectedItems, onSelectionChanged = groupSelectionChanged) {
            RecursiveChipsContent(filter, isAnd, selectedItems, onSelectionChanged).invoke(this)
        }
    }
    else{
        // The leaf chip passes the filter itself as Chip's first argument. A text id of zero or
        // less gives an empty title.
        chipsScope!!.apply{
            Chip(filter,
                if (filter.shortTextId > 0) stringResource(filter.shortTextId) else "",
                iconId = filter.iconId, tintIcon = filter.tintIcon,
                startRounded = startRounded, endRounded = endRounded, type = ChipType.Tile)
        }
    }
    log.unindent()
}
