/*
 * Runs as the placement block of a layout by passing the placement scope, the children and their
 * placeables to the measurer's performLayout. historicalReadsMeasurePolicy supplies the map that
 * performMeasure has just filled.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.r0_2

class HistoricalReadsPlacement(
    private val measurer: r0_2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,

    ) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(place: Placeable.PlacementScope) {
        measurer.performLayout(
            place, measurables, placeableMap
        )
    }
}
