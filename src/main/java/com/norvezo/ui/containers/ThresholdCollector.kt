/*
 * Sets shownState to true once an emitted value exceeds the current threshold. It never resets the
 * state, so it stays latched.
 */
package com.norvezo.ui.containers

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ThresholdCollector(
    private val thresholdState: FloatState,
    private val shownState: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The comparison is strict, and the threshold is re-read on every emission.
        if (value > thresholdState.floatValue) {
            shownState.value = true
        }
    }
}
