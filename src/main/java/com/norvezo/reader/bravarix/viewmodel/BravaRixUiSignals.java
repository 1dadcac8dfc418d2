/*
 * Read-only state flows the walk-by screen observes for route switching, route reloading,
 * automatic logout and the latest network ping message.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.system.ISystemEvent;

import kotlinx.coroutines.flow.StateFlow;

public interface BravaRixUiSignals {

    StateFlow<Boolean> getSwitchRoute();

    StateFlow<Boolean> getReloadRoute();

    StateFlow<Boolean> getAutoLogout();

    StateFlow<ISystemEvent.INetworkMessage> getNetworkPingMessage();

}
