/*
 * Measures two content slots and places only the first child of the last slot, shifted down by the
 * height of the first child of the first slot. The top child is measured but never placed. One
 * shared instance serves all callers.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

internal class TopBottomMeasurePolicy private constructor() : MultiContentMeasurePolicy {

    companion object Companion {
        val instance = TopBottomMeasurePolicy()
    }

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Minimums of 0 let each child choose any size up to the parent's maximum.
        val column1Constraints = Constraints(
            0, constraints.maxWidth,
            0, constraints.maxHeight,
        )

        // first() and last() throw if there are no slots. With only one slot, top and bottom are
        // measured from the same list.
        val top = measurables.first().firstOrNull()?.measure(column1Constraints)
        val bottom = measurables.last().firstOrNull()?.measure(column1Constraints)

        // The layout takes the bottom content's size; the top content only supplies its height.
        val width = bottom?.width ?: 0
        val height = bottom?.height ?: 0
        // For a top of height 40 and a bottom of 100, the layout reports height 100 and places the
        // bottom at y=40.
        val topHeight = top?.height ?: 0

        return layout(width, height) {
            bottom?.placeRelative(x = 0, y = topHeight)
        }
    }
}
