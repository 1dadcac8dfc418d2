package com.norvezo.reader.tortetix.runtime

import app.db.RouteItem
import com.norvezo.common.model.Read
import androidx.annotation.WorkerThread
import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionState
import com.norvezo.reader.tortetix.orchestration.BackgroundReadOrchestration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Transponder connection changes go to the separate callback; every other event goes to
 * orchestration.
 */
class BgrDispatch internal constructor(
    internal val coroutineScope: CoroutineScope,
    private val orchestration: BackgroundReadOrchestration,
    private val transponderConnectionDispatch: (BackgroundTransponderConnectionState) -> Unit,
) {
    // Note: must only be called from within worker thread
    suspend fun dispatchResponseReceivedEvent(mid: Int, routeItem: RouteItem, read: Read) {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleResponseReceived(mid, routeItem, read)
    }

    // Note: must only be called from within worker thread
    fun dispatchFrameReceivedEvent(frameSize: Int) {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleFrameReceived(frameSize)
    }

    // Note: must only be called from within worker thread
    fun clearTransientMidStatuses(mids: ImmutableMids) {
        // An empty set skips both the thread check and the orchestration call, so this is safe to
        // call with nothing to clear.
        if (!mids.isEmpty()) {
            BackgroundDispatchers.requireWorkerThread()
            orchestration.handleClearTransientMidStatuses(mids)
        }
    }

    // Note: must only be called from within worker thread
    fun dispatchPausedEvent() {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handlePaused()
    }

    // Note: must only be called from within worker thread
    fun dispatchEntityBatchActive(entities: List<RouteItem>) {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleActiveRouteItems(entities)
    }

    // Note: must only be called from within worker thread
    fun dispatchReadProgressCleared() {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleReadProgressCleared()
    }

    // Note: must only be called from within worker thread
    fun publishStatus(status: TorteTixStatus) {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleStatus(status)
    }

    // Note: must only be called from within worker thread
    fun publishMeterFailure(mid: Int, errorType: TorteTixErrorType) {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleMeterFailure(mid, errorType)
    }

    // Note: must only be called from within worker thread
    @WorkerThread
    fun dispatchTransponderConnection(connection: BackgroundTransponderConnectionState) {
        BackgroundDispatchers.requireWorkerThread()
        transponderConnectionDispatch(connection)
    }

    // Note: must only be called from within worker thread
    fun raiseInitialPausedState() {
        BackgroundDispatchers.requireWorkerThread()
        orchestration.handleInitialPausedState()
    }

    /**
     * The block runs on the dispatcher of the given scope, which need not be the worker thread. It
     * must switch to the worker dispatcher itself before calling the dispatch methods above.
     * Cancelling the returned Job, or the scope, stops it.
     */
    fun launchWorker(block: suspend BgrDispatch.() -> Unit): Job =
        coroutineScope.launch { block() }
}
