/*
 * Binds to the background reading service, optionally starting it in the foreground first, and
 * mirrors the service's state flow into its own `state`. From that state it derives a count of
 * disconnected transponders the user has not yet acknowledged. Pause, resume,
 * suspend-for-operation and release commands run on a main-thread coroutine scope and take
 * `operationMutex` in turn, and `status` is null while one of them awaits the service. Two kinds
 * of owner keep the service alive: observers counted through the `AutoCloseable` from
 * `observeState`, and an operation hold. When neither remains, reading is paused, the service is
 * shut down, unbound and stopped. Most public methods check the calling looper and, when off the
 * main thread, relaunch their work on the scope, so the mutable fields are changed on the main
 * thread.
 */
package com.norvezo.reader.tortetix.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.content.ContextCompat
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.LoggerFactory

class TorteTixServiceClient(
    applicationContext: Context,
) {
    private val context = applicationContext
    /**
     * SupervisorJob keeps one failed command coroutine from cancelling the others, and
     * `Main.immediate` runs launched work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val mutableState = MutableStateFlow(TorteTixState())
    val state: StateFlow<TorteTixState> = mutableState

    private val mutableAlertCount = MutableStateFlow(0)
    val transponderAlertCount: StateFlow<Int> = mutableAlertCount

    // Serialises lifecycle commands sent to the service.
    private val operationMutex = Mutex()

    /**
     * Non-null means a bound service is available, and `connect` then returns null instead of
     * binding again.
     */
    internal var service: TorteTixService? = null
    /**
     * The pending bind, shared by every `connect` call made before it completes; `resetConnection`
     * fails it so waiters do not hang.
     */
    internal var serviceDeferred: CompletableDeferred<TorteTixService>? = null
    private var collectJob: Job? = null
    private var stopJob: Job? = null

    // Latest requested resume; cleared by a pause, by release or when its command fails.
    private var resumeIntent: ResumeIntent? = null
    /**
     * Status the last settled command reported, or null while a command is awaiting the service.
     */
    private var status: TorteTixStatus? = TorteTixStatus.Paused
    /**
     * Set from `suspendReadingForOperation` until `resumeReadingAfterOperation`; while set, resume
     * commands are skipped and the service is not released.
     */
    private var operationHeld = false
    private var observerCount = 0

    // A resume asks the service to refresh once for each started session.
    private var sessionCount = 0
    /**
     * Value of `sessionCount` at the last resume that asked for a refresh and settled at Resumed.
     * For example, with sessionCount 2 and this at 1, the next resume passes refresh true and then
     * stores 2 here.
     */
    private var lastResumedSession = 0

    private val serviceConnection = TorteTixConnection(this)
    /**
     * Disconnected transponders in the latest state, and the subset the user has acknowledged;
     * their difference is the alert count.
     */
    private var currentAlerts = emptySet<TransponderAlertKey>()
    private var acknowledgedAlerts = emptySet<TransponderAlertKey>()
    private var pendingAlertReset = false

    /**
     * Fails the pending deferred before dropping it so awaiting callers receive `exception`,
     * ignores unbind errors such as not being bound, and clears the mirrored state and all alert
     * tracking.
     */
    fun resetConnection(exception: Exception) {
        collectJob?.cancel()
        collectJob = null
        serviceDeferred?.completeExceptionally(exception)
        serviceDeferred = null
        runCatching { context.unbindService(serviceConnection) }
        service = null
        mutableState.value = TorteTixState()
        currentAlerts = emptySet()
        acknowledgedAlerts = emptySet()
        pendingAlertReset = false
        mutableAlertCount.value = 0
    }

    /**
     * Acknowledging makes the count zero. If no connections have been reported yet, the flag makes
     * the next non-empty report count as acknowledged too.
     */
    fun acknowledgeTransponderAlerts() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            acknowledgedAlerts = currentAlerts
            updateAlertCount()
            if (mutableState.value.transponderConnections.isEmpty()) {
                pendingAlertReset = true
            }
        } else {
            scope.launch {
                acknowledgedAlerts = currentAlerts
                updateAlertCount()
                if (mutableState.value.transponderConnections.isEmpty()) {
                    pendingAlertReset = true
                }
            }
        }
    }

    /**
     * Returns null when already connected, the pending deferred while a bind is in flight, or a
     * new deferred. That deferred is still returned after a start or bind failure, already
     * completed exceptionally. A bind without the start flag uses flags 0, so it attaches only
     * once the service is running.
     */
    fun connect(startServiceIfRouteAllows: Boolean): CompletableDeferred<TorteTixService>? {
        if (service != null) {
            return null
        }
        serviceDeferred?.let { deferred ->
            // A pending bind made without the start flag only attaches once the service runs.
            if (startServiceIfRouteAllows) {
                try {
                    ContextCompat.startForegroundService(context, TorteTixService.createStartIntent(context))
                } catch (exception: Exception) {
                    // The reset fails the deferred that is returned on the next line, so the
                    // caller sees the start failure when awaiting it.
                    resetConnection(exception)
                }
            }
            return deferred
        }

        return CompletableDeferred<TorteTixService>().also { deferred ->
            serviceDeferred = deferred
            try {
                if (startServiceIfRouteAllows) {
                    ContextCompat.startForegroundService(context, TorteTixService.createStartIntent(context))
                }
                if (
                    !context.bindService(
                        Intent(context, TorteTixService::class.java),
                        serviceConnection,
                        Context.BIND_AUTO_CREATE.takeIf { startServiceIfRouteAllows } ?: 0,
                    )
                ) {
                    // `bindService` returning false means no connection callback will arrive, so
                    // waiters are failed here.
                    resetConnection(TorteTixServiceBindingException())
                }
            } catch (exception: Exception) {
                resetConnection(exception)
            }
        }
    }

    /**
     * Cancels any earlier collector so a single job feeds `mutableState` from the connected
     * service.
     */
    internal fun collectState() {
        val connectedService = service ?: return
        collectJob?.cancel()
        collectJob = scope.launch {
            connectedService.state.collect { serviceState ->
                mutableState.value = serviceState
                reduceTransponderAlerts(serviceState)
            }
        }
    }

    /**
     * Alerts are keyed by transponder type. For example, connections A Disconnected and B
     * Connected give alerts {A}; with acknowledged {A, C} the intersection leaves {A}, so the
     * count is 0.
     */
    private fun reduceTransponderAlerts(state: TorteTixState) {
        val alerts = state.transponderConnections.asSequence()
            .filter { it.connectionStatus == BackgroundTransponderConnectionStatus.Disconnected }
            .map { TransponderAlertKey(it.transponderType) }
            .toSet()
        currentAlerts = alerts
        // After an acknowledgement made with no connections, the first reported alerts count as acknowledged.
        acknowledgedAlerts = if (pendingAlertReset && state.transponderConnections.isNotEmpty()) {
            pendingAlertReset = false
            alerts
        } else {
            // Intersecting drops acknowledgements for types that reconnected, so a later
            // disconnect of the same type counts again.
            acknowledgedAlerts intersect alerts
        }
        updateAlertCount()
    }

    private fun updateAlertCount() {
        // Number of current alerts not yet acknowledged.
        val alertCount = currentAlerts.count { it !in acknowledgedAlerts }
        if (mutableAlertCount.value != alertCount) {
            mutableAlertCount.value = alertCount
        }
    }

    suspend fun connectNorvovia(): BackgroundTransponderConnectionStatus = withContext(Dispatchers.Main.immediate) {
        // With no bound service this reports Disconnected without connecting.
        service?.connectNorvovia() ?: BackgroundTransponderConnectionStatus.Disconnected
    }

    fun isPausedOrSuspended(): Boolean {
        val currentStatus = state.value.status
        return currentStatus == TorteTixStatus.Paused ||
            currentStatus == TorteTixStatus.Suspended
    }

    /**
     * Each call adds one owner and connects. Closing the result removes one owner, never going
     * below zero, and releases the service if no owner remains.
     */
    fun observeState(startServiceIfRouteAllows: Boolean): AutoCloseable {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observerCount += 1
            connect(startServiceIfRouteAllows)
        } else {
            scope.launch {
                observerCount += 1
                connect(startServiceIfRouteAllows)
            }
        }
        return AutoCloseable {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                observerCount = (observerCount - 1).coerceAtLeast(0)
                stopServiceIfNoOwnerRemains()
            } else {
                scope.launch {
                    observerCount = (observerCount - 1).coerceAtLeast(0)
                    stopServiceIfNoOwnerRemains()
                }
            }
        }
    }

    /**
     * Dropping the resume intent keeps `resumeReadingAfterOperation` and a queued resume command
     * from restarting reading after this pause.
     */
    fun pauseReading() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resumeIntent = null
            launchPauseCommand()
        } else {
            scope.launch {
                resumeIntent = null
                launchPauseCommand()
            }
        }
    }

    suspend fun restartBridetra() {
        withContext(Dispatchers.Main.immediate) {
            service?.restartBridetra()
        }
    }

    /**
     * The newest intent replaces any older one. While an operation hold is active it is only
     * stored, and `resumeReadingAfterOperation` sends it later.
     */
    fun resumeReading(mode: TorteTixMode) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val intent = ResumeIntent(mode)
            resumeIntent = intent
            if (!operationHeld) launchResumeCommand(intent)
        } else {
            scope.launch {
                val intent = ResumeIntent(mode)
                resumeIntent = intent
                if (!operationHeld) launchResumeCommand(intent)
            }
        }
    }

    /**
     * Ends the hold. With no observers left the service is released; otherwise the latest resume
     * intent, if any, is sent.
     */
    fun resumeReadingAfterOperation() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!operationHeld) return
            operationHeld = false
            if (observerCount == 0) {
                stopServiceIfNoOwnerRemains()
            } else {
                resumeIntent?.let(::launchResumeCommand)
            }
        } else {
            scope.launch {
                if (!operationHeld) return@launch
                operationHeld = false
                if (observerCount == 0) {
                    stopServiceIfNoOwnerRemains()
                } else {
                    resumeIntent?.let(::launchResumeCommand)
                }
            }
        }
    }

    /**
     * A new session makes the next resume ask the service to refresh visible readings.
     */
    fun startSession() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sessionCount += 1
        } else {
            scope.launch {
                sessionCount += 1
            }
        }
    }

    /**
     * The hold is set before waiting for the mutex, so a resume command queued on the lock sees it
     * and does nothing. A status already at Paused or Suspended is returned without contacting the
     * service.
     */
    suspend fun suspendReadingForOperation(): TorteTixStatus = withContext(Dispatchers.Main.immediate) {
        check(!operationHeld) { "Background reading already has an active operation hold" }
        operationHeld = true
        operationMutex.withLock {
            val currentStatus = status
            if (
                currentStatus == TorteTixStatus.Paused ||
                currentStatus == TorteTixStatus.Suspended
            ) {
                return@withContext currentStatus
            }
            // When unbound, a pending bind is awaited only if a resume is wanted; otherwise there
            // is no running reading to stop and the call throws.
            val connectedService = service ?: serviceDeferred
                ?.takeIf { resumeIntent != null }
                ?.await() ?: throw TorteTixServiceStateUnavailableException(status)

            // With no resume wanted reading is paused; otherwise it is suspended, and the stored
            // intent can be replayed after the operation.
            val deferredStatus = if (resumeIntent == null) {
                connectedService.pauseReading()
            } else {
                connectedService.suspendReading()
            }
            status = null
            val completedStatus = deferredStatus.await()
            status = completedStatus
            check(
                completedStatus == TorteTixStatus.Paused ||
                    completedStatus == TorteTixStatus.Suspended,
            ) {
                "Background reading stop command completed at $completedStatus"
            }
            completedStatus
        }
    }

    /**
     * With no bound service the pause counts as Paused at once. A different settled status is only
     * logged, and other errors are logged too, while cancellation is rethrown so the scope can
     * cancel the coroutine.
     */
    private fun launchPauseCommand() {
        scope.launch {
            try {
                val completedStatus = operationMutex.withLock {
                    status = null
                    val completedStatus = service?.pauseReading()?.await()
                        ?: TorteTixStatus.Paused
                    status = completedStatus
                    completedStatus
                }
                if (completedStatus != TorteTixStatus.Paused) {
                    LOG.warn(
                        "Background reading pause command settled at {} instead of {}",
                        completedStatus,
                        TorteTixStatus.Paused,
                    )
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                LOG.error("Background reading pause command failed", error)
            }
        }
    }

    private fun launchResumeCommand(intent: ResumeIntent) {
        // One command at a time per intent; calling again for the same intent while its command
        // runs does nothing.
        if (intent.commandPending) return
        intent.commandPending = true

        scope.launch {
            try {
                // Starts and binds the service if needed before taking the lock, so the lock is
                // not held while the bind is pending.
                val connectedService = awaitTorteTixService()
                val completedStatus = operationMutex.withLock {
                    // Skipped if an operation hold began or a newer resume or a pause replaced
                    // this intent while it waited; null suppresses the warning below.
                    if (operationHeld || resumeIntent !== intent) return@withLock null

                    status = null
                    val currentSession = sessionCount
                    val refreshVisibleReadings = currentSession != lastResumedSession
                    val completedStatus = connectedService
                        .resumeReading(intent.mode, refreshVisibleReadings)
                        .await()
                    status = completedStatus
                    if (refreshVisibleReadings && completedStatus == TorteTixStatus.Resumed) {
                        lastResumedSession = currentSession
                    }
                    completedStatus
                }

                completedStatus?.takeIf { it != TorteTixStatus.Resumed }?.let { completedStatus ->
                    LOG.warn(
                        "Background reading resume {} command settled at {} instead of {}",
                        intent.mode,
                        completedStatus,
                        TorteTixStatus.Resumed,
                    )
                    // A resume that did not reach Resumed is not kept for replay after an
                    // operation hold.
                    clearResumeIntent(intent)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                clearResumeIntent(intent)
                LOG.error("Background reading resume {} command failed", intent.mode, error)
            } finally {
                intent.commandPending = false
            }
        }
    }

    private suspend fun awaitTorteTixService(): TorteTixService {
        service?.let { return it }
        // `connect` returns null when a service became bound meanwhile, so the bound service is
        // used then.
        return connect(startServiceIfRouteAllows = true)?.await() ?: service ?: error("Required value was null.")
    }

    private fun clearResumeIntent(intent: ResumeIntent) {
        if (resumeIntent === intent) {
            resumeIntent = null
        }
    }

    /**
     * The resume intent is cleared even if a stop job is already running. The stop job checks the
     * owners again under the lock, since one may have returned while it waited.
     */
    private fun stopServiceIfNoOwnerRemains() {
        if (observerCount > 0 || operationHeld) return
        resumeIntent = null
        if (stopJob?.isActive == true) return
        stopJob = scope.launch {
            try {
                operationMutex.withLock {
                    if (observerCount > 0 || operationHeld) return@withLock
                    status = null
                    try {
                        val completedStatus = service?.pauseReading()?.await()
                            ?: TorteTixStatus.Paused
                        status = completedStatus
                        check(completedStatus == TorteTixStatus.Paused) {
                            "Background reading release command completed at $completedStatus"
                        }
                    } finally {
                        // Runs even when the pause throws or settles elsewhere, but not if an
                        // owner registered during the await.
                        if (observerCount == 0 && !operationHeld) {
                            releaseService()
                        }
                    }
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                LOG.error("Background reading service release failed", error)
            }
        }
    }

    /**
     * Shuts reading down, then fails waiters with a disconnect and unbinds, then stops the
     * service.
     */
    private fun releaseService() {
        service?.shutdownReading()
        resetConnection(TorteTixServiceDisconnectedException())
        context.stopService(Intent(context, TorteTixService::class.java))
    }

    private companion object {
        val LOG = LoggerFactory.getLogger(TorteTixServiceClient::class.java)
    }

    /**
     * Compared by identity, so an equal mode requested later still counts as a newer intent.
     */
    private class ResumeIntent(val mode: TorteTixMode) {
        var commandPending = false
    }

    private data class TransponderAlertKey(val transponderType: BackgroundTransponderType)
}
