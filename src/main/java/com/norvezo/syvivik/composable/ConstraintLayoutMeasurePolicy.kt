/*
 * Implements a Compose measure policy that hands sizing and placement of the children to a
 * ConstraintLayout Measurer. Measuring calls performMeasure to fill a map of placeables, then the
 * placement block passes the same map to performLayout.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationFlags: Int,
    private val recomposeState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map with each measurable's placeable and performLayout reads
        // it back, so both calls must receive this same instance.
        val measureIds = linkedMapOf<Measurable, Placeable>()

        remeasureRequesterState.value // State read for remeasure
        val layoutSize =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, measureIds, optimizationFlags)
        recomposeState.value // State read for Recompose
        return layout(layoutSize.width, layoutSize.height) {
            // performLayout is called as a Measurer extension inside the placement scope, hence
            // the with block.
            with(measurer) { performLayout(measurables, measureIds) }
        }
    }
}
