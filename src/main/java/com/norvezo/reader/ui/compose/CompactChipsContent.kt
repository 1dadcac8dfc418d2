/*
 * Shows a compact view of a MeterFilter tree that contains only the selected parts. It walks the
 * And, Or and ExclusiveOr nodes recursively and drops branches where no leaf is selected. Each
 * remaining leaf becomes a chip through ChipsScope. Rounding flags are computed at each level, so
 * the chips under one OrFilter join into a single segmented run.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.common.filters.AndFilter
import com.norvezo.common.filters.ExclusiveOrFilter
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.filters.OrFilter

class CompactChipsContent(
    private val selectedChips: Set<Any>,
    private val filter: MeterFilter,
) {

    @Composable
    fun invoke(chips: ChipsScope) =
        toComposableCompactRecursive(
            chips = chips,
            selectedChips = selectedChips,
            filter = filter,
            leftRounded = true,
            rightRounded = true,
        )

    companion object {
        @Composable
        fun toComposableCompactRecursive(
            chips: ChipsScope,
            selectedChips: Set<Any>,
            filter: MeterFilter,
            leftRounded: Boolean,
            rightRounded: Boolean,
        ) {
            // Only these three filter types are broken down into children. Any other filter is
            // drawn as one chip, even if it has children.
            if (filter is AndFilter || filter is OrFilter || filter is ExclusiveOrFilter) {
                // A child is kept if it is a selected leaf, or if at least one of its leaves is
                // selected. Indices below count only the kept children.
                val children = filter.children.filter { if (it.isLeaf()) selectedChips.contains(it) else it.leafs.any { selectedChips.contains(it) } }
                // Under an OrFilter with three kept children, the rounding flags are (true,false),
                // (false,false) and (false,true). Under And or ExclusiveOr, every child gets
                // (true,true), whatever rounding the parent had.
                children.forEachIndexed { index, child ->
                    toComposableCompactRecursive(
                        chips = chips,
                        selectedChips = selectedChips,
                        filter = child,
                        leftRounded = !(filter is OrFilter && index > 0),
                        rightRounded = !(filter is OrFilter && index < children.size - 1),
                    )
                }
            } else {
                // The label is the filter title when shortTextId is 0, and the string resource
                // otherwise.
                chips.Chip(
                    item = filter,
                    text = if (filter.shortTextId == 0) filter.title else stringResource(filter.shortTextId),
                    iconId = filter.iconId,
                    tintIcon = filter.tintIcon,
                    startRounded = leftRounded,
                    endRounded = rightRounded,
                )
            }
        }
    }
}
