/*
 * Creates the measure policy for the historical reads layout. It reads two states so that their
 * changes trigger remeasurement, and it has the measurer size the children against the constraint
 * set. Placement is then deferred to HistoricalReadsPlacement, which gets the same measurables and
 * the placeable map.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.r0_2

fun historicalReadsMeasurePolicy(
    beforeState: MutableState<Unit?>,
    measurer: r0_2,
    constraintSet: ConstraintSetForInlineDsl,
    optimizationFlags: Int,
    afterState: MutableState<Boolean>,
) = MeasurePolicy { measurables, constraints ->
    val placeables = mutableMapOf<Measurable, Placeable>()
    // read the states so that their changes trigger a new measure pass
    beforeState.value
    val size = measurer.performMeasure(
        constraints,
        this@MeasurePolicy.layoutDirection,
        constraintSet,
        measurables,
        placeables,
        optimizationFlags,
    )
    afterState.value

    // The placeables map is filled by performMeasure and read again during placement, so the same
    // instance must reach both.
    layout(size.width, size.height, placementBlock = HistoricalReadsPlacement(measurer, measurables, placeables))
}
