/*
 * Placement block that hands the children and their measured placeables to the measurer's
 * performLayout, run with the placement scope as receiver.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.r0_2

/**
 * Places the measured children using the measurer's solution.
 */
class ConstraintPerformLayout(
    private val measurer: r0_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Calling inside with(measurer) lets a performLayout declared in the measurer resolve on
        // the placement scope.
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
