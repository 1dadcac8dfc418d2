/*
 * Counts the callers that want the monitor service and keeps one Android binding to it while that
 * count is above zero. bind() adds one to the count, binds on first need and returns a
 * ServiceBinding token. Closing the token takes one off the count, and the last release unbinds.
 * When a service instance is set, collectArrivals collects its arrivals with a collector that is
 * given this client.
 */
package com.norvezo.reader.bravarix.safeguardzone

import android.content.Context
import android.content.Intent
import com.norvezo.domain.SafeguardZoneArrival
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Binds to [SafeguardZoneMonitorService] while any screen requests safeguard zone monitoring.
 */
class SafeguardZoneMonitorServiceClient(
    private val applicationContext: Context,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Main.immediate runs a launch
     * at once when the caller is already on the main thread.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Up to four arrivals can be emitted without waiting on slow subscribers; with no replay,
     * emissions made while nobody collects are not kept.
     */
    internal val mutableArrivals = MutableSharedFlow<SafeguardZoneArrival>(extraBufferCapacity = 4)
    val arrivals: SharedFlow<SafeguardZoneArrival> = mutableArrivals
    /**
     * Set only when bindService succeeds, so ensureBound binds once and disconnect unbinds only a
     * live binding.
     */
    private var bound = false
    /**
     * Number of open tokens; the binding is released when this drops back to zero.
     */
    internal var bindCount = 0
    internal var service: SafeguardZoneMonitorService? = null
    private var job: Job? = null

    private val connection = SafeguardZoneServiceConnection(this)

    internal fun ensureBound() {
        if (bound) return
        if (applicationContext.bindService(
                Intent(applicationContext, SafeguardZoneMonitorService::class.java),
                connection,
                Context.BIND_AUTO_CREATE,
            )
        ) {
            // If bindService returns false, bound stays false and the next ensureBound call tries
            // again.
            bound = true
        }
    }

    internal fun releaseBinding() {
        // Returning on zero keeps the count from going negative.
        if (bindCount == 0) return
        bindCount--
        if (bindCount == 0) {
            disconnect()
        }
    }

    internal fun collectArrivals() {
        val svc = service ?: return
        // Cancels any earlier collection so only one collector runs at a time.
        job?.cancel()
        job = scope.launch {
            svc.arrivals.collect(SafeguardZoneArrivalCollector(this@SafeguardZoneMonitorServiceClient))
        }
    }

    /** Drops the connected service without unbinding. */
    internal fun disconnectService() {
        job?.cancel()
        job = null
        service = null
    }

    fun disconnect() {
        job?.cancel()
        job = null
        service = null
        if (bound) {
            // Exceptions thrown by unbindService are swallowed, and bound is cleared either way.
            runCatching { applicationContext.unbindService(connection) }
            bound = false
        }
    }

    fun bind(): AutoCloseable {
        // Shared with the token so that closing it a second time does nothing.
        val closed = java.util.concurrent.atomic.AtomicBoolean(false)
        // On the main thread the count and bind happen before returning; elsewhere they are posted
        // to the main-thread scope.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            bindCount++
            ensureBound()
        } else {
            scope.launch {
                bindCount++
                ensureBound()
            }
        }
        return ServiceBinding(closed, this)
    }
}
