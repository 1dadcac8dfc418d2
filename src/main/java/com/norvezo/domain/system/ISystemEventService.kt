package com.norvezo.domain.system

import kotlinx.coroutines.flow.SharedFlow

/** Publishes the app's system events and takes the requests screens make about them. */
interface ISystemEventService {
    val systemEventFlow: SharedFlow<ISystemEvent>

    fun requestAutoLogout()

    /** The network message not yet dismissed, or null. */
    fun pendingNetworkMessage(): ISystemEvent.INetworkMessage?

    fun dismissNetworkMessage()

    /** Binds the configuration tool services the app needs before reading. */
    suspend fun requestEssentialToolBinding()
}
