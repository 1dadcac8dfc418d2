package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.ISystemEvent
import com.norvezo.domain.system.ISystemEvent.IAutoLogout.PolledAutoLogout
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every event to the background event state, then handles a polled auto-logout using the
 * reading form's own active-meter flag.
 */
internal class SystemEventCollector(private val viewModel: BravaRixViewModel) : FlowCollector<ISystemEvent> {
    override suspend fun emit(value: ISystemEvent) {
        viewModel._backgroundEventState.dispatchEvent(value)

        // A polled auto-logout is only requested while the reading form reports no change of the
        // active meter.
        if (value == PolledAutoLogout && !viewModel.syviVikAdapter.activeMeterChanged.value)
            viewModel.systemEventService.requestAutoLogout()
    }
}
