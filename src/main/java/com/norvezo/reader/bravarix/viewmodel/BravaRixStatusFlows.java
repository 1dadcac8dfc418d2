/*
 * Exposes four StateFlows, three boolean signals and one network ping message, so observers can
 * read current values or collect changes.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.system.ISystemEvent;

import kotlinx.coroutines.flow.StateFlow;

// Interface for explicit access to provided state flows.
public interface BravaRixStatusFlows {
    public abstract StateFlow<Boolean> getReloadRoute();
    public abstract StateFlow<Boolean> getSwitchRoute();
    public abstract StateFlow<ISystemEvent.INetworkMessage> getNetworkPingMessage();
    public abstract StateFlow<Boolean> getAutoLogout();
}
