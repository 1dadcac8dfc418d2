package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.ISystemEvent
import com.norvezo.domain.system.ISystemEvent.IAutoLogout
import com.norvezo.domain.system.ISystemEvent.IAutoLogout.PerformAutoLogout
import com.norvezo.domain.system.ISystemEvent.IAutoLogout.PolledAutoLogout
import com.norvezo.domain.system.ISystemEvent.INetworkMessage
import com.norvezo.domain.system.ISystemEvent.INetworkMessage.Empty
import com.norvezo.domain.system.ISystemEvent.INetworkMessage.ProposeReloadRoute
import com.norvezo.domain.system.ISystemEvent.INetworkMessage.ProposeReloadRouteConfigUpdate
import com.norvezo.domain.system.ISystemEvent.INetworkMessage.ProposeSwitchRoute
import com.norvezo.domain.system.ISystemEventService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the walk-by screen's state for the events of the [ISystemEventService]: auto-logout,
 * route switch and reload requests, and network messages.
 *
 * A polled auto-logout only requests the logout while [activeMeterChanged] is false, and is
 * replayed whenever [activeMeterChanged] becomes false.
 */
internal class BackgroundEventState(
    scope: CoroutineScope,
    private val systemEventService: ISystemEventService,
    private val activeMeterChanged: StateFlow<Boolean>,
) : IBackgroundEventState {

    // region Auto-logout
    private val autoLogoutState = MutableStateFlow(false)
    /**
     * Set to true only by PerformAutoLogout; nothing in this class resets it.
     */
    override val autoLogout: StateFlow<Boolean>
        get() = autoLogoutState
    // endregion

    // region Switch route
    private val switchRouteState = MutableStateFlow(false)
    override val switchRoute: StateFlow<Boolean>
        get() = switchRouteState
    // endregion

    // region Reload route
    private val reloadRouteState = MutableStateFlow(false)
    override val reloadRoute: StateFlow<Boolean>
        get() = reloadRouteState
    // endregion

    // region Network message
    private val networkMessageState = MutableStateFlow<INetworkMessage?>(systemEventService.pendingNetworkMessage())

    /**
     * Starts from the service's pending message, so a message raised before this state existed is
     * shown.
     */
    override val networkPingMessage: StateFlow<INetworkMessage?>
        get() = networkMessageState
    // endregion

    init {
        // Every system event is dispatched; a polled auto-logout additionally requests the logout
        // while the active meter is not changed.
        systemEventService.systemEventFlow
            .onEach { event ->
                dispatchEvent(event)

                if (event == PolledAutoLogout && !activeMeterChanged.value)
                    systemEventService.requestAutoLogout()
            }
            .launchIn(scope)

        // A StateFlow emits its current value on collection, so a false value at start also
        // replays the polled auto-logout. Later emissions come only when the value changes.
        activeMeterChanged
            .onEach { open ->
                if (!open) // replay the polled auto-logout once the active meter is no longer changed
                    dispatchEvent(PolledAutoLogout)
            }
            .launchIn(scope)

        // Adopt a pending route proposal from the service.
        systemEventService.pendingNetworkMessage().let { existingNetworkMessage ->
            when (systemEventService.pendingNetworkMessage()) {
                ProposeReloadRoute,
                ProposeReloadRouteConfigUpdate,
                ProposeSwitchRoute,
                    -> {
                    networkMessageState.value = existingNetworkMessage
                }

                else -> {
                    // Other messages leave the state unchanged.
                }
            }
        }
    }

    /**
     * Turns a pending route proposal into a reload or switch request and clears the message.
     */
    fun actionExistingNetworkMessage() {
        // Compare-and-set loop: if another event replaces the message between the read and the
        // swap, the loop reads again instead of clearing the newer message.
        while (true) {
            val previous = networkMessageState.value
            // Route proposals set their request flag and become null. Any other value, including
            // null, is written back unchanged.
            val next = when (previous) {
                ProposeReloadRoute,
                ProposeReloadRouteConfigUpdate,
                    -> {
                    reloadRouteState.value = true
                    null
                }
                ProposeSwitchRoute ->{
                    switchRouteState.value = true
                    null
                }
                else -> previous
            }
            if (networkMessageState.compareAndSet(previous, next))
                break
        }
    }

    /**
     * Asks the service to dismiss the current network message.
     */
    fun dismissNetworkMessage() {
        // The local message state is not changed here.
        systemEventService.dismissNetworkMessage()
    }

    /**
     * A new network message replaces the current one; PerformAutoLogout sets autoLogout.
     */
    fun dispatchEvent(event: ISystemEvent) {
        when (event) {
            is IAutoLogout -> when (event) {
                PerformAutoLogout -> autoLogoutState.value = true
                PolledAutoLogout -> {
                    // Only request the logout while the active meter is not changed.
                    if (!activeMeterChanged.value) {
                        systemEventService.requestAutoLogout()
                    }
                }
            }

            is INetworkMessage -> networkMessageState.value = when (event) {
                // Empty clears the message, so observers see null rather than an Empty object.
                Empty -> null
                else -> event
            }
        }
    }
}
