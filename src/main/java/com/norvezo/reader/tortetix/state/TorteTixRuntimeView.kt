/*
 * Forwards queries to TorteTixRuntimeState without adding logic of its own. Each per-mid lookup
 * first calls BackgroundDispatchers.requireWorkerThread before delegating; awaitResumed, isResumed
 * and status skip that check.
 */
package com.norvezo.reader.tortetix.state

import androidx.annotation.WorkerThread
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers

/**
 * Read-only view over TorteTixRuntimeState that exposes queries but no mutators.
 */
class TorteTixRuntimeView(private val runtimeState: TorteTixRuntimeState) {
    /**
     * Suspends only as long as the state's awaitResumed does.
     */
    suspend fun awaitResumed() {
        runtimeState.awaitResumed()
    }

    @WorkerThread
    fun canProceedWithBackgroundRead(mid: Int): Boolean {
        // Checked at runtime as well, since the @WorkerThread annotation is enforced only by lint.
        BackgroundDispatchers.requireWorkerThread()
        return runtimeState.canAttemptBackgroundRead(mid)
    }

    @WorkerThread
    fun isBackgroundReadFinished(mid: Int): Boolean {
        BackgroundDispatchers.requireWorkerThread()
        return runtimeState.isBackgroundReadFinished(mid)
    }

    @WorkerThread
    fun frameReceivedSince(mid: Int): Long? {
        BackgroundDispatchers.requireWorkerThread()
        return runtimeState.frameReceivedSince(mid)
    }

    @WorkerThread
    fun lastAttemptAt(mid: Int): Long {
        BackgroundDispatchers.requireWorkerThread()
        return runtimeState.lastAttemptAt(mid)
    }

    @WorkerThread
    fun isReadSaved(mid: Int): Boolean {
        BackgroundDispatchers.requireWorkerThread()
        return runtimeState.isReadSaved(mid)
    }

    /**
     * Reads the state's properties directly, with no worker-thread check, unlike the per-mid
     * queries.
     */
    fun isResumed(): Boolean = runtimeState.isResumed

    fun status(): TorteTixStatus = runtimeState.status
}
