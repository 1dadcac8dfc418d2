/*
 * Measures the layout's children through the measurer with the given constraint set and
 * optimization level, then places them from the same placeable map. It reads the content tracker
 * and the remeasure flag, which ButtonsContent writes and ButtonsRemeasureToggle flips.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.r0_2

// Measure policy of the split button's ConstraintLayout
internal class ButtonsMeasurePolicy(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$measurer`: r0_2,
    private val `$constraintSet`: ConstraintSetForInlineDsl,
    private val `$optimizationLevel`: Int,
    private val `$remeasureRequesterState`: MutableState<Boolean>
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Filled by performMeasure and read back by performLayout; the linked map keeps insertion
    // order.
    val placeables: MutableMap<Measurable, Placeable> = linkedMapOf()
    // State reads so that content and remeasure requests trigger a new measure pass
    `$contentTracker`.value
    val size: IntSize = `$measurer`
      .performMeasure(
        constraints,
        layoutDirection,
        `$constraintSet`,
        measurables,
        placeables,
        `$optimizationLevel`
      )
    // Read during measure, so a flip of this flag makes this measure pass run again.
    `$remeasureRequesterState`.value
    return layout(
      size.width,
      size.height
    ) {
      // Placement reuses the measurables and placeables from the measure step above.
      `$measurer`.performLayout(this, measurables, placeables)
    }
  }
}
