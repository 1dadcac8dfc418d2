/*
 * Serialises background-reading commands through an unbounded channel that one worker coroutine
 * drains in order; the worker is launched through the runtime scope on the first enqueue. Each
 * caller gets a deferred that completes with the resulting status, or fails with the command's
 * exception or a stopped exception. The worker starts the pipeline before the first pause, resume
 * or suspend, and remembers the last applied status so that repeated requests skip the scope.
 * After stop, later commands fail at once and connectNorvovia reports Disconnected.
 */
package com.norvezo.reader.tortetix.runtime

import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import org.slf4j.LoggerFactory

/**
 * Runtime for background reading.
 *
 * It serialises commands through a single queue and applies their pipeline side effects through
 * [TorteTixRuntimeScope].
 */
class TorteTixRuntime internal constructor(
    private val runtimeScope: TorteTixRuntimeScope,
) {
    private enum class RuntimeCommandType {
        Resume,
        RefreshStateAndResume,
        Pause,
        Suspend,
        RestartBridetra,
    }

    private enum class Lifecycle {
        Idle,
        Terminated,
    }

    private data class RuntimeCommand(
        val type: RuntimeCommandType,
        val completion: CompletableDeferred<TorteTixStatus>,
    )

    /**
     * Unlimited capacity means trySend can fail only because the channel is closed, never because
     * it is full.
     */
    private val commandChannel = Channel<RuntimeCommand>(Channel.UNLIMITED)

    @Volatile
    private var processorJob: Job? = null

    @Volatile
    private var pipelineStarted = false

    @Volatile
    private var lifecycle = Lifecycle.Idle

    /**
     * Null means a transition began but did not finish, for example because the scope call threw.
     * The next command then redoes it instead of short-circuiting.
     */
    @Volatile
    private var status: TorteTixStatus? = TorteTixStatus.Paused

    fun resumeReading(): Deferred<TorteTixStatus> = enqueueCommand(RuntimeCommandType.Resume)

    fun refreshStateAndResumeReading(): Deferred<TorteTixStatus> =
        enqueueCommand(RuntimeCommandType.RefreshStateAndResume)

    fun pauseReading(): Deferred<TorteTixStatus> = enqueueCommand(RuntimeCommandType.Pause)

    fun suspendReading(): Deferred<TorteTixStatus> = enqueueCommand(RuntimeCommandType.Suspend)

    fun restartBridetra(): Deferred<TorteTixStatus> = enqueueCommand(RuntimeCommandType.RestartBridetra)

    suspend fun connectNorvovia(): BackgroundTransponderConnectionStatus {
        if (lifecycle == Lifecycle.Terminated) return BackgroundTransponderConnectionStatus.Disconnected
        return runtimeScope.connectNorvovia()
    }

    /**
     * The terminated flag is set before the channel closes, so new enqueues fail early. Commands
     * still buffered are then drained and failed so no caller waits forever.
     */
    fun stop() {
        if (lifecycle == Lifecycle.Terminated) return
        lifecycle = Lifecycle.Terminated
        commandChannel.close()
        while (true) {
            // tryReceive fails once the buffer is empty, which ends the drain loop.
            val command = commandChannel.tryReceive().getOrNull() ?: break
            command.completion.completeExceptionally(TorteTixRuntimeStoppedException())
        }
        runtimeScope.stop()
    }

    private fun enqueueCommand(type: RuntimeCommandType): CompletableDeferred<TorteTixStatus> {
        val completion = CompletableDeferred<TorteTixStatus>()
        if (lifecycle == Lifecycle.Terminated) {
            completion.completeExceptionally(TorteTixRuntimeStoppedException())
            return completion
        }
        ensureRuntimeCommandProcessor()
        // stop may close the channel between the lifecycle check and this send, and that case is
        // caught here.
        val result = commandChannel.trySend(RuntimeCommand(type, completion))
        if (result.isClosed) {
            completion.completeExceptionally(TorteTixRuntimeStoppedException())
        }
        return completion
    }

    /**
     * Synchronized so that concurrent first enqueues launch exactly one worker.
     */
    @Synchronized
    private fun ensureRuntimeCommandProcessor() {
        if (processorJob != null) return
        processorJob = runtimeScope.launchWorker {
            while (true) {
                // After close, receiveCatching still returns buffered commands, then a closed
                // result that ends the loop.
                val command = commandChannel.receiveCatching().getOrNull() ?: break
                try {
                    command.completion.complete(
                        when (command.type) {
                            RuntimeCommandType.Resume -> applyReadingResumed(resumed = true)
                            RuntimeCommandType.RefreshStateAndResume -> applyStateRefreshAndResume()
                            RuntimeCommandType.Pause -> applyReadingResumed(resumed = false)
                            RuntimeCommandType.Suspend -> applySuspended()
                            RuntimeCommandType.RestartBridetra -> applyBridetraRestart()
                        },
                    )
                } catch (error: CancellationException) {
                    command.completion.completeExceptionally(TorteTixRuntimeStoppedException())
                    throw error
                } catch (error: Exception) {
                    logger.error("Background reading {} command failed", command.type, error)
                    command.completion.completeExceptionally(error)
                }
            }
        }
    }

    private suspend fun applySuspended(): TorteTixStatus {
        if (!pipelineStarted) {
            runtimeScope.startPipeline()
            pipelineStarted = true
        }
        if (status == TorteTixStatus.Suspended) return TorteTixStatus.Suspended
        // Cleared before the scope call, so a throw leaves it null rather than holding the old
        // value.
        status = null
        runtimeScope.suspendPipeline()
        status = TorteTixStatus.Suspended
        return TorteTixStatus.Suspended
    }

    private suspend fun applyReadingResumed(resumed: Boolean): TorteTixStatus {
        if (!pipelineStarted) {
            runtimeScope.startPipeline()
            pipelineStarted = true
        }
        // With status Paused, a Pause returns Paused without calling the scope. A Resume sets
        // null, calls resumePipeline, then stores Resumed.
        val desired = if (resumed) TorteTixStatus.Resumed else TorteTixStatus.Paused
        if (status == desired) return desired
        status = null
        val applied = if (resumed) {
            runtimeScope.resumePipeline()
            TorteTixStatus.Resumed
        } else {
            runtimeScope.pausePipeline()
            TorteTixStatus.Paused
        }
        status = applied
        return applied
    }

    private suspend fun applyStateRefreshAndResume(): TorteTixStatus {
        // If the pipeline has not started yet, nothing is reloaded, and the resume below starts
        // it.
        if (pipelineStarted) {
            // Pause the running pipeline before reloading its state.
            applyReadingResumed(resumed = false)
            runtimeScope.reloadState()
        }
        return applyReadingResumed(resumed = true)
    }

    private suspend fun applyBridetraRestart(): TorteTixStatus {
        // A null status, left by a failed transition, is resolved by asking the scope.
        val current = status ?: runtimeScope.status()
        // Bridetra is restarted only while resumed. The status is returned unchanged either way.
        if (current == TorteTixStatus.Resumed) {
            runtimeScope.restartBridetra()
        }
        return current
    }

    companion object {
        private val logger = LoggerFactory.getLogger(TorteTixRuntime::class.java)

        internal fun create(runtimeScope: TorteTixRuntimeScope): TorteTixRuntime =
            TorteTixRuntime(runtimeScope)
    }
}
