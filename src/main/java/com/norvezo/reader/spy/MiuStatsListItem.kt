/*
 * Renders the MiuStats at a list index, marking it selected when it equals the shared selection;
 * tapping it toggles that selection.
 */
package com.norvezo.reader.spy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class MiuStatsListItem(
  private val miuList: List<MiuStats>,
  private val selectedState: MutableState<MiuStats?>,
) {
  @Composable
  operator fun invoke(index: Int) {
    val miuStats = miuList[index]
    val isSelected = miuStats == selectedState.value
    // Keyed on the entry, so the same toggle is reused across recompositions until the entry
    // changes.
    val onTap = remember(miuStats) { MiuStatsToggle(selectedState, miuStats) }
    MiuStatsView(miuStats, isSelected, onTap)
  }
}
