/*
 * Runs HasPendingChangesCollector on the active meter state only when its mid changes, so mids A,
 * A, B arrive as A, B.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class MidChangeCollector(private val viewModelState: SyviVikViewModelState) {
    suspend operator fun invoke() {
        viewModelState.activeMeterState
            .distinctUntilChangedBy { it.mid }
            .collect(HasPendingChangesCollector(viewModelState))
    }
}
