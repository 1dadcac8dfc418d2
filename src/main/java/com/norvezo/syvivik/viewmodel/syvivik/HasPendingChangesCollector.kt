/*
 * On every emitted reading state, whatever its content, sets the shared view model state's
 * pending-changes flag back to false.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import kotlinx.coroutines.flow.FlowCollector

internal class HasPendingChangesCollector(
    private val viewModelState: SyviVikViewModelState,
) : FlowCollector<DeferrableMeterReadingState> {
    override suspend fun emit(value: DeferrableMeterReadingState) {
        viewModelState.hasPendingChangesUpdate.value = false
    }
}
