/*
 * Observable background-event state: the current network message and nullable flags for auto
 * logout, route reload and route switch.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.ISystemEvent
import kotlinx.coroutines.flow.StateFlow

interface IBackgroundEventState {
    val networkPingMessage: StateFlow<ISystemEvent.INetworkMessage?>
    val autoLogout: StateFlow<Boolean?>
    val reloadRoute: StateFlow<Boolean?>
    val switchRoute: StateFlow<Boolean?>
}
