/*
 * Collects meter reading states and, on every emitted value, ignores the value itself and sets the
 * shared hasPendingChangesUpdate flag back to false.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import kotlinx.coroutines.flow.FlowCollector

class PendingChangesResetCollector(private val viewModelState: SyviVikViewModelState) : FlowCollector<DeferrableMeterReadingState> {
    override suspend fun emit(value: DeferrableMeterReadingState) {
        viewModelState.hasPendingChangesUpdate.value = false
    }
}
