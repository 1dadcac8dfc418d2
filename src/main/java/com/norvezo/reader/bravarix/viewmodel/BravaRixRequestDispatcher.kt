/*
 * Routes view events into the view model's background event state, one call per event type,
 * keeping no state of its own.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.ISystemEvent

internal class BravaRixRequestDispatcher(
    private val viewModel: BravaRixViewModel,
) : BravaRixEventDispatcher {

    override fun dispatch(backgroundEventRequest: BravaRixViewEvent) {
        when (backgroundEventRequest) {
            // Dismissal is delegated to the system event service.
            NetworkPingAcknowledgedEvent -> viewModel._backgroundEventState.dismissNetworkMessage()

            // Replay a polled auto-logout.
            ResumedEvent -> viewModel._backgroundEventState.dispatchEvent(ISystemEvent.IAutoLogout.PolledAutoLogout)
        }
    }
}
