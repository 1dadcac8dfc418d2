/*
 * Collects an integer flow and sets a boolean state to true once a value exceeds a float
 * threshold.
 */
package com.norvezo.ui.containers

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ScrollThresholdCollector(
  private val floatState: MutableFloatState,
  private val boolState: MutableState<Boolean>
): FlowCollector<Int>
{
  override suspend fun emit(value: Int)
  {
    // An equal value does not trigger, and the flag is never set back to false here.
    if (value > floatState.floatValue)
      boolState.value = true
  }
}
