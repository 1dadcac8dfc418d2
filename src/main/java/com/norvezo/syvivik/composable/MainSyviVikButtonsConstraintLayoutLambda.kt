package com.norvezo.syvivik.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.r0_2

// Places the measured children of the main reading form buttons' constraint layout.
class MainSyviVikButtonsConstraintLayoutLambda(
    val measurer: r0_2,
    val measurables: List<Measurable>,
    val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Runs as the placement block: everything is handed to measurer, together with the captured
     * measurables and their placeables.
     */
    override fun invoke(arg: Placeable.PlacementScope) {
        measurer.performLayout(arg, measurables, placeableMap)
    }
}
