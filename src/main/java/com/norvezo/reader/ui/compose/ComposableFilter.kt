/*
 * Renders a MeterFilter tree as selectable chips in two layouts. ToComposable walks the tree and
 * gives every AndFilter, OrFilter and ExclusiveOrFilter its own optional section title and Chips
 * group, with leaves drawn as tile chips inside the nearest group. ToComposableCompact puts the
 * whole tree in one Chips group and shows only branches that hold a selected leaf. Both read the
 * selection from selectedFilters and report a new set through their callback without keeping any
 * state of their own.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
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
    // Group filters get a non-null scope from their own Chips block, so the scope!! leaf branch is
    // only ever reached from a call made inside a group.
    @Composable
    fun MeterFilter.toComposableRecursive(scope: ChipsScope<MeterFilter>?, firstInRow: Boolean, lastInRow: Boolean) {
        filteredMetersLog.debug("recomposing filter $this  $selectedFilters")
        // This indent is paired with the unindent at the end, which runs even for route filters
        // that are skipped.
        filteredMetersLog.indent()

        // route filters are not rendered as chips
        if (this !is ScheduledRoutePurposeFilter && this !is RouteNameFilter) {
            // children of an AndFilter are each drawn as a standalone round chip
            val alwaysRoundChip = this is AndFilter
            val isOrFilter = this is OrFilter || this is ExclusiveOrFilter
            val isRoundedCornersChip = alwaysRoundChip || isOrFilter // others are normal chips

            // Group filters open a new nested Chips group, so an OrFilter inside an AndFilter gets
            // its own selection callback.
            if (isRoundedCornersChip) {
                if (this.shortTextId > 0) {
                    Section(stringResource(this.shortTextId))
                }
                Chips(
                    if (this is ExclusiveOrFilter) SelectionMode.ZeroOrOne else SelectionMode.ZeroOrMore,
                    selected = selectedFilters,
                    onSelectionChanged = { selected ->
                        filteredMetersLog.debug("chips $this selection changed $selected")

                        // When AndFilter/OrFilter is selected/deselected, we have to add/remove ALL its leafs from our set, recursively
                        // On the other hand when leafs are individually selected/deselected, their MeterFilter have already been added or removed from the set. We pick them.
                        val r = ((selectedFilters - leafs) + selected).toSet()
                        onFilterSelectionChanged(r)

                    }) {
                    for ((index, child) in this@toComposableRecursive.children.withIndex()) {
                        // An AndFilter makes every child first and last in its row, so each child
                        // stands alone, while other groups only round the ends of the row.
                        val isFirstInRow = alwaysRoundChip || index == 0
                        val isLastInRow =
                            alwaysRoundChip || index == this@toComposableRecursive.children.size - 1
                        child.toComposableRecursive(this, isFirstInRow, isLastInRow)
                    }
                }
            } else {
                // A leaf without a shortTextId gets an empty title.
                scope!!.Chip(
                    this, if (shortTextId > 0) stringResource(shortTextId) else "", type = ChipType.Tile,
                    iconId = iconId, tintIcon = tintIcon,
                    firstInRow = firstInRow, lastInRow = lastInRow
                )
            }
        }

        filteredMetersLog.unindent()
    }

    toComposableRecursive(null, true, true)
}

@Composable
fun MeterFilter.ToComposableCompact(selectedFilters: Set<MeterFilter>, onSelectionChanged: (Set<MeterFilter>) -> Unit) {
    @Composable
    fun toComposableCompactRecursive(scope: ChipsScope<MeterFilter>, filter: MeterFilter, firstInRow: Boolean, lastInRow: Boolean) {
        val isAnd = filter is AndFilter
        val isOr = filter is OrFilter
        val isExclusiveOr = filter is ExclusiveOrFilter
        val isRoundedCornersChip = isOr || isAnd || isExclusiveOr // others are normal chips

        if (isRoundedCornersChip) {

            // only children that are selected, or contain a selected leaf, are shown
            val relevantChildren = filter.children.filter {
                // A leaf counts when it is selected itself. A branch counts when any of its leafs
                // is selected.
                it.isLeaf && selectedFilters.contains(it) || !it.isLeaf && it.leafs.any { selectedFilters.contains(it) }
            }

            relevantChildren.forEachIndexed { index, child ->
                toComposableCompactRecursive(
                    scope,
                    child,
                    firstInRow = !isOr || index <= 0,
                    lastInRow = !isOr || index >= relevantChildren.size - 1
                )
            }
        } else {
            scope.Chip(
                filter, title = if (filter.shortTextId == 0) filter.title else stringResource(filter.shortTextId),
                iconId = filter.iconId, tintIcon = filter.tintIcon,
                firstInRow = firstInRow, lastInRow = lastInRow
            )
        }
    }

    // Selection changes from the single group are passed straight to the caller without being
    // merged.
    Chips(SelectionMode.ZeroOrMore, selected = selectedFilters, onSelectionChanged = onSelectionChanged) {
        toComposableCompactRecursive(this, this@ToComposableCompact, firstInRow = true, lastInRow = true)
    }
}
