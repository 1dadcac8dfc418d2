/*
 * Routes background actions to the view model's background event state, either dismissing the
 * network message or raising an auto-logout.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.ISystemEvent

class BackgroundEventDispatcher(private val viewModel: BravaRixViewModel): BravaRixActionDispatcher {
    override fun dispatch(backgroundEventRequest: BravaRixAction) {
        when (backgroundEventRequest) {
            DismissNetworkMessageRequest -> viewModel._backgroundEventState.dismissNetworkMessage()
            // Wraps the poll request as the domain's PolledAutoLogout system event.
            PolledAutoLogoutRequest -> viewModel._backgroundEventState.dispatchEvent(
                ISystemEvent.IAutoLogout.PolledAutoLogout)
        }
    }
}
