package com.norvezo.reader.spy

import androidx.compose.runtime.MutableState
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

/**
 * Passed as a tap handler. The selection test uses ==, so tapping a line equal to the selected one
 * clears it.
 */
class SpyLineToggle(
  private val selectedState: MutableState<SpyLine?>,
  private val spyLine: SpyLine,
) : () -> Unit {
  override fun invoke() = toggle()

  // Selects this line, or clears the selection if it is already selected
  fun toggle() {
    val oldVal = selectedState.value
    val newVal = if (oldVal == spyLine) null else spyLine
    selectedState.value = newVal
  }
}
