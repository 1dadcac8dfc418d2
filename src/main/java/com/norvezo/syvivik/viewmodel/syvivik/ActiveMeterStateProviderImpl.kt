package com.norvezo.syvivik.viewmodel.syvivik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope

/**
 * Exposes SyviVikViewModelState's flows to Compose as State, so callers recompose when the
 * active meter or its pending-change flag changes.
 */
class ActiveMeterStateProviderImpl(
    val scope: CoroutineScope,
    private val syviVikViewModelState: SyviVikViewModelState
): IActiveMeterState {

    @Composable
    override fun collectActiveMeterAsState(): State<DeferrableMeterReadingState> {
        return syviVikViewModelState.activeMeterState.collectAsState()
    }
    @Composable
    override fun collectActiveMeterHasPendingChanges(): State<Boolean> {
        return syviVikViewModelState.hasPendingChangesUpdate.collectAsState()
    }

    override fun size(): Int {
        return syviVikViewModelState.meterCount()
    }
}
