/*
 * Copies a flow of hardware-cancel actions into a Compose state, keeping only WARN-sequence
 * actions.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.MutableState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction.CancelHardwareOperation
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction.CancelHardwareOperation.CancelSequence
import kotlinx.coroutines.flow.FlowCollector

class CancelHardwareStateCollector(private val state: MutableState<CancelHardwareOperation?>) : FlowCollector<CancelHardwareOperation?> {
    override suspend fun emit(value: CancelHardwareOperation?) {
        // A null or any non-WARN sequence clears the state, so a stale warning is dropped.
        if (value == null || value.cancelSequence != CancelSequence.WARN) {
            state.value = null
            return
        }
        state.value = value
    }
}
