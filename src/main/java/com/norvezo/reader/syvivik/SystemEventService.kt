/*
 * Turns event-bus notifications into a shared flow of system events and keeps two pieces of
 * pending state: the auto-logout stage and the latest network message. Bus handlers run on the
 * main thread and emit through coroutines on a main-dispatcher scope. Atomic references let
 * callers read or clear the pending state. Auto logout takes two steps: onAutoLogout records and
 * emits a polled stage, then requestAutoLogout turns it into the perform event.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.events.AutoLogoutEvent
import com.norvezo.common.events.PingResponseEvent
import com.norvezo.common.events.ReloadRouteCompletedEvent
import com.norvezo.common.events.SuccessfulLoginEvent
import com.norvezo.common.model.route.Route
import com.norvezo.common.rfct.RfctServiceConnection
import com.norvezo.domain.system.IDriveByEventService
import com.norvezo.domain.system.ISystemEvent
import com.norvezo.domain.system.ISystemEventService
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * Publishes system events (network messages and auto logout requests) received from the
 * event bus as flows.
 */
class SystemEventService : ISystemEventService, IDriveByEventService {

    // ISystemEventService

    private val systemEvents =
        MutableSharedFlow<ISystemEvent>(extraBufferCapacity = 10)

    /**
     * There is no replay, so collectors only see events emitted after they subscribe; the pending
     * message stays readable through pendingNetworkMessage.
     */
    override val systemEventFlow: SharedFlow<ISystemEvent> = systemEvents

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val autoLogoutState = AtomicReference<ISystemEvent.IAutoLogout?>(null)

    private val networkMessageRef = AtomicReference<ISystemEvent.INetworkMessage?>(null)

    // IDriveByEventService

    private val _driveByServiceReading by lazy {
        val result = MutableStateFlow(false)
        // True only right after PerformAutoLogout; any later event, including Empty, sets it back
        // to false.
        systemEventFlow
            .map { event ->
                when (event) {
                    ISystemEvent.IAutoLogout.PerformAutoLogout -> true
                    else -> false
                }
            }
            .onEach { result.value = it }
            .launchIn(scope)
        result
    }

    /**
     * Reading the lazy delegate here starts its collector during construction, on the scope that
     * is already initialized above.
     */
    override val driveByServiceReading: StateFlow<Boolean> = _driveByServiceReading

    /**
     * Runs after all property initializers, so handlers can only fire once the flows and state
     * exist.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun requestAutoLogout() {
        // If a polled logout is pending, this call performs it and clears the stage; otherwise it
        // runs the night check directly, which can at most record a polled stage.
        when (autoLogoutState.get()) {
            ISystemEvent.IAutoLogout.PolledAutoLogout -> {
                scope.launch {
                    systemEvents.emit(ISystemEvent.IAutoLogout.PerformAutoLogout)
                }
                autoLogoutState.set(null)
            }
            else -> onAutoLogout(AutoLogoutEvent())
        }
    }

    override fun pendingNetworkMessage(): ISystemEvent.INetworkMessage? = networkMessageRef.get()

    override fun dismissNetworkMessage() {
        // Captures the instance being dismissed and does nothing when no message is pending.
        val current = networkMessageRef.get() ?: return
        scope.launch {
            // Only clear the message if it has not been replaced in the meantime.
            do {
                // Clears only if the reference still holds the captured instance; if a ping
                // replaced it, the loop ends and the newer message stays without an Empty emit.
                if (networkMessageRef.compareAndSet(current, null)) {
                    systemEvents.emit(ISystemEvent.INetworkMessage.Empty)
                    break
                }
            } while (networkMessageRef.get() === current)
        }
    }

    override suspend fun requestEssentialToolBinding() {
        // Waits for both bindings; runCatching drops their failures, so this returns once both
        // attempts finish.
        coroutineScope {
            async(Dispatchers.Default) {
                kotlin.runCatching {
                    RfctServiceConnection.instance.ensureServiceIsBound()
                }
            }
            async(Dispatchers.Default) {
                kotlin.runCatching {
                    NFCFieldToolHelper.ensureServiceIsBound()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogout(event: AutoLogoutEvent) {
        when {
            // Gives PolledAutoLogout only for a night-logout route with a login time dated other
            // than today; a null route, a null login time or a login today give null.
            Route.getInstanceOrNullWhenLoading()?.isLogoutAtNight == true -> when {
                ReaderConfig.loginTime?.toLocalDate()?.let {
                    it == DateTime.now().toLocalDate()
                } != false -> null

                else -> {
                    ISystemEvent.IAutoLogout.PolledAutoLogout
                }
            }
            else -> null
        }?.let { logout ->
            scope.launch {
                // Sets the stage only from null, so a repeat while a logout is pending emits
                // nothing; a failed swap that then reads null retries.
                do when (autoLogoutState.compareAndSet(null, logout)) {
                    true -> {
                        systemEvents.emit(logout)
                        break
                    }

                    false -> if (autoLogoutState.get() != null) break
                } while (true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPingResponse(event: PingResponseEvent) {
        // The first true flag wins; for example, switchRouteRequired plus configUpdated yields
        // ProposeSwitchRoute.
        when {
            event.switchRouteRequired -> ISystemEvent.INetworkMessage.ProposeSwitchRoute
            event.isRouteUpdated -> ISystemEvent.INetworkMessage.ProposeReloadRoute
            event.configUpdated -> ISystemEvent.INetworkMessage.ProposeReloadRouteConfigUpdate
            else -> null
        }.let { message ->
            message?.let {
                scope.launch {
                    systemEvents.emit(it)
                }
            }
            // Set synchronously, even to null, which drops a pending message without emitting
            // Empty.
            networkMessageRef.set(message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadRouteCompleted(event: ReloadRouteCompletedEvent) {
        scope.launch {
            networkMessageRef.set(null)
            systemEvents.emit(ISystemEvent.INetworkMessage.ReloadRouteCompleted)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessfulLoginEvent(event: SuccessfulLoginEvent) {
        // Resets the stage so the next night check can emit again.
        autoLogoutState.set(null)
    }
}
