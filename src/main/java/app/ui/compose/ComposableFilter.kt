/*
 * Renders a MeterFilter tree as selectable chips, in a full form and a compact form. ToComposable
 * walks the tree. Each And, Or or ExclusiveOr node becomes an optional section heading plus its
 * own Chips group, each leaf becomes a tile chip inside the nearest enclosing group, and
 * ScheduledRoutePurposeFilter and RouteNameFilter nodes draw nothing. The selection set is owned
 * by the caller: each group reports a change by rebuilding the whole selected set and passing it
 * to the callback. ToComposableCompact puts everything in one chip group and shows only the
 * branches that hold a selected leaf.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.norvezo.common.filters.AndFilter
import com.norvezo.common.filters.ExclusiveOrFilter
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.filters.OrFilter
import com.norvezo.reader.screens.meterlist.filteredMetersLog

import route.options.RouteNameFilter
import route.options.ScheduledRoutePurposeFilter

/**
 * Recursion starts with no chip scope, so the root must be a group or one of the skipped types; a
 * leaf at the root reaches the chipScope!! below and throws NullPointerException.
 */
@Composable
public fun MeterFilter.ToComposable(
    selectedFilters:Set<MeterFilter>,
    onFilterSelectionChanged: (Set<MeterFilter>) -> Unit,
) {
    toComposableRecursive(
        selectedFilters = selectedFilters,
        onFilterSelectionChanged = onFilterSelectionChanged,
        chipScope = null,
        filter=this,
        selected = true,
        enabled = true
    )
}

/**
 * One ZeroOrMore group wraps the whole tree, and the compact recursion flattens the leaves of
 * every nested group into this single scope.
 */
@Composable
public fun MeterFilter.ToComposableCompact(
    selectedFilters:Set<MeterFilter>,
    onSelectionChanged: (Set<MeterFilter>) -> Unit,
) {
    Chips(
        mode = SelectionMode.ZeroOrMore,
        selections = selectedFilters,
        onSelectionChanged = onSelectionChanged,
        content = {
            toComposableCompactRecursive(
                chipScope = this,
                selectedFilters = selectedFilters,
                filter = this@ToComposableCompact,
                selected = true,
                enabled = true
            )
        },
    )
}

@Composable
private fun toComposableRecursive(// filter is not null
    selectedFilters:Set<MeterFilter>,
    onFilterSelectionChanged: (Set<MeterFilter>) -> Unit,
    chipScope:ChipScope?,
    filter:MeterFilter,
    selected:Boolean,
    enabled:Boolean,
) {
    filteredMetersLog.debug("recomposing filter $filter  $selectedFilters")

    // Balanced by the unindent at the end, so log lines for nested groups appear one level deeper.
    filteredMetersLog.indent()

    when {
        // These filters get no chip here
        filter is ScheduledRoutePurposeFilter-> { }
        filter is RouteNameFilter-> { }
        filter is AndFilter ||
                filter is OrFilter ||
                filter is ExclusiveOrFilter -> {
            if (filter.shortTextId > 0) Section(stringResource(filter.shortTextId))
            val isAnd = (filter is AndFilter)
            // An ExclusiveOr group allows at most one pick among its own chips; And and Or groups
            // allow any number.
            val mode = when (filter) {
                is ExclusiveOrFilter -> SelectionMode.ZeroOrOne
                else -> SelectionMode.ZeroOrMore
            }
            Chips(
                mode = mode,
                selections = selectedFilters,
                // Replaces this group's part of the overall selection
                onSelectionChanged = remember(filter, selectedFilters, onFilterSelectionChanged) {
                    { selection: Set<MeterFilter> ->
                        onFilterSelectionChanged(selectedFilters - filter.leafs + selection)
                    }
                },
                content = {
                    filter.children
                        .forEachIndexed { index, child ->
                            toComposableRecursive(
                                selectedFilters = selectedFilters,
                                onFilterSelectionChanged = onFilterSelectionChanged,
                                chipScope = this,
                                filter = child,
                                selected = !(isAnd && index>0),
                                enabled = !(isAnd && index < filter.children.size-1)
                            )
                        }
                },
           )
        }
        else -> {
            // A leaf with no positive shortTextId gets blank text and relies on its icon.
            val text = if(filter.shortTextId>0)
                stringResource(id = filter.shortTextId)
            else
                ""
            chipScope!!.Chip(
                filter,
                type = ChipType.Tile,
                selected = selected,
                enabled = enabled,
                text = text,
                iconId = filter.iconId,
                tintIcon = filter.tintIcon)
        }
    }

    filteredMetersLog.unindent()
}

@Composable
private fun toComposableCompactRecursive(
    chipScope: ChipScope,
    selectedFilters: Set<MeterFilter>,
    filter:MeterFilter,
    selected:Boolean,
    enabled:Boolean
) {
    when {
        filter is AndFilter ||
                filter is OrFilter ||
                filter is ExclusiveOrFilter -> {
            // Keeps a child only if it is a selected leaf or a group with at least one selected
            // leaf, so unselected branches vanish from the compact row.
            val filters = filter.children.filter { f -> if (f.isLeaf) selectedFilters.contains(f) else (f.leafs.any { selectedFilters.contains(it)}   ) }
            filters
                .forEachIndexed { index, child ->
                    val isOr = (filter is OrFilter)

                    toComposableCompactRecursive(
                        chipScope = chipScope,
                        selectedFilters = selectedFilters,
                        filter = child,
                        selected = !(isOr && index>0),
                        enabled = !(isOr && index<filters.size-1)
                    )
                }
        }
        else -> {
            chipScope.Chip(
                filter,
                iconId = filter.iconId,
                tintIcon = filter.tintIcon,
                selected = selected,
                enabled = enabled,
                text=if(filter.shortTextId==0) filter.title else stringResource(id = filter.shortTextId),
            )
        }
    }
}
