/*
 * Renders the SpyLine at a list index as a message entry, highlighted when it equals the shared
 * selection, with a tap that selects or deselects it.
 */
package com.norvezo.reader.spy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

class SpyLineListItem(
  private val spyLines: List<SpyLine>,
  private val selectedState: MutableState<SpyLine?>,
) {
  @Composable
  operator fun invoke(index: Int) {
    val spyLine = spyLines[index]
    // Compares by equality, not identity, so an equal line also counts as selected.
    val isSelected = spyLine == selectedState.value
    val onTap = remember(spyLine) { SpyLineToggle(selectedState, spyLine) }
    MessageSpyLineEntry(spyLine, isSelected, onTap)
  }
}
