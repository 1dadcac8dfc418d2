/*
 * Drives the lifecycle of the background-reading pipeline over a worker scope and an I/O scope.
 * startPipeline loads state, then starts orchestration, archiving, connection tracking, readers,
 * polling and the three I/O writers in a fixed order. The pause, suspend and resume calls publish
 * status changes through bgrDispatch around the readers' own pause and resume. The current status
 * is read back from bgrState. stop tears everything down by cancelling both scopes.
 */
package com.norvezo.reader.tortetix.runtime

import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.reader.tortetix.orchestration.BackgroundReadOrchestration
import com.norvezo.reader.tortetix.persistence.DirectSaveIoWriter
import com.norvezo.reader.tortetix.persistence.PartialReadArchiver
import com.norvezo.reader.tortetix.persistence.PartialReadIoWriter
import com.norvezo.reader.tortetix.persistence.ValidatedReadIoWriter
import com.norvezo.reader.tortetix.readers.BackgroundReaders
import com.norvezo.reader.tortetix.readers.radian.BackgroundReadPolling
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.tortetix.transponder.BackgroundTransponderConnectionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Execution scope for the background-reading runtime.
 *
 * Reader workflows: [connectNorvovia], [restartBridetra].
 */
class TorteTixRuntimeScope internal constructor(
    private val workerCoroutineScope: CoroutineScope,
    private val ioCoroutineScope: CoroutineScope,
    private val loadInitialState: suspend () -> Unit,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
    private val ioScope: TorteTixIoScope,
    private val backgroundReadPolling: BackgroundReadPolling,
    private val backgroundReadOrchestration: BackgroundReadOrchestration,
    private val backgroundReadIoWriter: ValidatedReadIoWriter,
    private val backgroundDriveByReadIoWriter: DirectSaveIoWriter,
    private val partialReadIoWriter: PartialReadIoWriter,
    private val partialReadArchiver: PartialReadArchiver,
    private val backgroundReaders: BackgroundReaders,
    private val backgroundTransponderConnectionTracker: BackgroundTransponderConnectionTracker
) {
    /**
     * Reads the status from the runtime view; this class keeps no status of its own and only
     * publishes changes through bgrDispatch.
     */
    fun status(): TorteTixStatus = bgrState.status()

    /** Launches [block] on the background-reading worker. */
    fun launchWorker(block: suspend () -> Unit): Job = bgrDispatch.launchWorker { block() }

    // region Reader workflows

    suspend fun connectNorvovia(): BackgroundTransponderConnectionStatus = backgroundReaders.connectNorvovia()

    suspend fun restartBridetra() {
        backgroundReaders.restartBridetra()
    }

    // endregion

    // region Lifecycle workflows

    suspend fun startPipeline() {
        // Expired partial reads are archived and the initial state is loaded before any consumer
        // or writer is launched, so none of them starts before loading has finished.
        loadState()
        backgroundReadOrchestration.launchIn()
        partialReadArchiver.launchIn(ioScope)
        backgroundTransponderConnectionTracker.start(bgrDispatch)
        bgrDispatch.raiseInitialPausedState()
        backgroundReaders.launchRadianResponseProcessor()

        backgroundReadPolling.launchIn(backgroundReaders)
        backgroundReadIoWriter.launchIn(ioScope)
        backgroundDriveByReadIoWriter.launchIn(ioScope)
        partialReadIoWriter.launchIn(ioScope)
    }

    /**
     * Pausing is published first, and the paused event and Paused status follow only after
     * pauseAndAwaitIdle returns.
     */
    suspend fun pausePipeline() {
        bgrDispatch.publishStatus(TorteTixStatus.Pausing)
        backgroundReaders.pauseAndAwaitIdle()
        bgrDispatch.dispatchPausedEvent()
        bgrDispatch.publishStatus(TorteTixStatus.Paused)
    }

    /**
     * Uses the same sequence as pausePipeline, but clears read progress instead of dispatching a
     * paused event, and ends in Suspended.
     */
    suspend fun suspendPipeline() {
        bgrDispatch.publishStatus(TorteTixStatus.Pausing)
        backgroundReaders.pauseAndAwaitIdle()
        bgrDispatch.dispatchReadProgressCleared()
        bgrDispatch.publishStatus(TorteTixStatus.Suspended)
    }

    /**
     * Not a suspend function, so Resumed is published as soon as resumeAfterPause returns, with
     * nothing awaited in between.
     */
    fun resumePipeline() {
        bgrDispatch.publishStatus(TorteTixStatus.Resuming)
        backgroundReaders.resumeAfterPause()
        bgrDispatch.publishStatus(TorteTixStatus.Resumed)
    }

    suspend fun loadState() {
        // Archiving runs on the I/O write dispatcher and completes before loadInitialState is
        // called.
        withContext(BackgroundDispatchers.ioWriteDispatcher) {
            partialReadArchiver.archiveExpired()
        }
        loadInitialState()
    }

    suspend fun reloadState() {
        loadState()
        // Re-raises the initial paused state after reloading, as startPipeline does after its
        // first load.
        bgrDispatch.raiseInitialPausedState()
    }

    /**
     * The tracker and the listeners are stopped before both scopes are cancelled. Cancelling the
     * scopes cancels every job launched in them, and any work launched in them afterwards starts
     * out already cancelled.
     */
    fun stop() {
        backgroundTransponderConnectionTracker.stop()
        backgroundReaders.stopListeners()
        ioCoroutineScope.cancel()
        workerCoroutineScope.cancel()
    }
    // endregion
}
