/*
 * Turns the view model state's active meter and pending-changes flows into Compose State for
 * composables, and passes the meter count straight through.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope

class ActiveMeterState(
    val scope: CoroutineScope,
    private val syviVikViewModelState: SyviVikViewModelState,
) : ActiveMeterStateProvider {
    /**
     * Both flows must be StateFlows, because collectAsState is called here without an initial
     * value.
     */
    @Composable
    override fun collectActiveMeterAsState() =
        syviVikViewModelState.activeMeterState.collectAsState()

    @Composable
    override fun collectActiveMeterHasPendingChanges() =
        syviVikViewModelState.hasPendingChangesUpdate.collectAsState()

    override fun meterCount() = syviVikViewModelState.meterCount()
}
