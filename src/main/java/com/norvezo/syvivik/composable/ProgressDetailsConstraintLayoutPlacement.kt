/*
 * Bundles a ConstraintLayout Measurer with measured children into a function value, so a layout's
 * placement step can pass its PlacementScope to the measurer for positioning.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer

class ProgressDetailsConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (PlacementScope) -> Unit
{
    override fun invoke(scope: PlacementScope) {
        // placeableMap is keyed by the same Measurable objects as the list, so both should come
        // from one measure pass.
        measurer.performLayout(scope, measurables, placeableMap)
    }

}
