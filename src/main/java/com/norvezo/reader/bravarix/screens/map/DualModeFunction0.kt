package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

// Mode 0: current anchor of the form; mode 1: 300dp in pixels; otherwise: opens the legend screen.
class DualModeFunction0(private val source: Any, private val mode: Int) : Function0<Any?> {
  override fun invoke(): Any? =
    when (mode) {
      0 -> (source as AnchoredDraggableState<*>).currentValue
      // Converts using the given density. At 2.0 pixels per dp, 300dp gives 600f.
      1 -> with(source as Density) { 300.dp.toPx() }
      else -> {
        (source as NavController).navigate("collection-method-legend")
        // This mode has no value of its own, so it returns Unit.
        Unit
      }
    }
}
