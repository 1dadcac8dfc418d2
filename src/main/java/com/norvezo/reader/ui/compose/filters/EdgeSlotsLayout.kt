package com.norvezo.reader.ui.compose.filters

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

/*
 * Measures the first measurable of the first and of the last slot.
 * The layout takes the size of the last slot's measurable; the first slot only contributes its height.
 */
object EdgeSlotsLayout : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        // minimum width and height are dropped for both slots
        val size = constraints.copy(minWidth = 0, minHeight = 0)
        // An empty slot list gives null, which counts as zero size below.
        val headSlot = measurables.first().firstOrNull()?.measure(size)
        val topSlot = measurables.last().firstOrNull()?.measure(size)
        val w = topSlot?.width ?: 0
        val h = topSlot?.height ?: 0
        // The last slot is offset by the head's height but the layout keeps the last slot's
        // height. With a head of 40 and a last slot of 100, the layout is 100 tall and the slot is
        // placed at y=40.
        val top = headSlot?.height ?: 0
        return layout(w, h) {
            topSlot?.placeRelative(0, top)
        }
    }
}
