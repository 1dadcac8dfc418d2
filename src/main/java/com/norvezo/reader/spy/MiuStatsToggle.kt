package com.norvezo.reader.spy

import androidx.compose.runtime.MutableState

/**
 * Passed as a tap handler. Matching uses data class equality, so an equal copy counts as selected.
 */
class MiuStatsToggle(
  private val selectedState: MutableState<MiuStats?>,
  private val miuStats: MiuStats,
) : () -> Unit {
  override fun invoke() = toggle()

  // Selects this entry, or clears the selection if it is already selected
  fun toggle() {
    val oldValue = selectedState.value
    val newValue = if (oldValue == miuStats) null else miuStats
    selectedState.value = newValue
  }
}
