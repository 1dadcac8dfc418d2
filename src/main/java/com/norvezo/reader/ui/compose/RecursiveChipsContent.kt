/*
 * Renders every child of a filter through toComposableRecursive, passing along the selection and
 * its callback. Unlike the compact view, no child is skipped. Only the edge rounding of each child
 * is chosen here.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import com.norvezo.common.filters.MeterFilter

class RecursiveChipsContent(
    private val filter: MeterFilter,
    private val flat: Boolean,
    private val selectedChips: Set<MeterFilter>,
    private val onSelectionChanged: (Set<MeterFilter>) -> Unit,
) {
    @Composable
    fun invoke(chips: ChipsScope) =
        filter.children.forEachIndexed { index, child ->
            val leftRounded = flat || index == 0
            // When flat is false and there are three children, the rounding flags are
            // (true,false), (false,false) and (false,true). When flat is true, every child is
            // fully rounded.
            val rightRounded = flat || index == filter.children.size - 1
            toComposableRecursive(
                selectedChips,
                onSelectionChanged,
                chips,
                child,
                leftRounded,
                rightRounded,
            )
        }
}
