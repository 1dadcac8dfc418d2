/*
 * Turns a callback-based background IZAR frame source into a channel of read items for
 * BridetraReader2. start launches one observation job on the IZAR dispatcher, which pushes device
 * frames, stop signals and errors into a bounded buffer. stop first tells the source to stop, then
 * cancels the job and waits for it. Consumers read through getItems, and drainItems discards any
 * leftovers.
 */
package com.norvezo.reader.tortetix.readers.bridetra

import com.norvezo.common.reading.bridetra.IzarBackgroundFrameSource
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.db.model.TransponderType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import org.slf4j.LoggerFactory

class BackgroundIzarFrameSourceIngress(
    private val frameSource: IzarBackgroundFrameSource,
) : BridetraReader2 {
    /**
     * Every send uses trySend, so once all 4000 slots are full, new items are dropped instead of
     * the source's callbacks being suspended.
     */
    private val channel = Channel<BridetraReadItem>(capacity = 4000)
    private var job: Job? = null

    /**
     * Either condition is enough, so a job that is still active counts as receiving even when the
     * source reports otherwise.
     */
    override fun isReceiving(): Boolean = frameSource.isReceivingBackgroundFrames() || job?.isActive == true

    override fun getItems(): ReceiveChannel<BridetraReadItem> = channel

    override suspend fun start(address: String, transponderType: TransponderType) {
        // A previous observation is shut down before a new one is launched.
        val previousJob = job
        if (previousJob != null) {
            stopFrameSource()
            previousJob.cancelAndJoin()
        }
        // The scope is built from the caller's context, so the job becomes a child of the caller's
        // job and is cancelled along with it.
        job = CoroutineScope(coroutineContext).launch(BackgroundDispatchers.izarDispatcher) {
            try {
                // Frames are posted under the address they were received for. A handler call with
                // false means the source stopped receiving for the device.
                frameSource.startReceivingBackgroundFrames(
                    deviceId = address,
                    transponderType = transponderType,
                    onFrameReceived = { frame -> channel.trySend(DeviceFrame(address, frame)) },
                    onStatusUpdate = { message -> log.debug("Background IZAR frame source: {}", message) },
                    callIzarOnceHandler = { _, receiving -> if (!receiving) channel.trySend(StopSignal) },
                )
            } catch (error: Exception) {
                // Cancellation is rethrown so that cancelAndJoin ends the job quietly instead of
                // queuing a FrameError.
                if (error is CancellationException) throw error
                channel.trySend(FrameError(error))
            }
        }
    }

    override suspend fun stop() {
        stopFrameSource()
        val activeJob = job
        activeJob?.cancelAndJoin()
        // The field is cleared only if no concurrent start replaced the job while this call was
        // suspended in cancelAndJoin.
        if (job === activeJob) {
            job = null
        }
    }

    private suspend fun stopFrameSource() {
        // NonCancellable lets the stop request finish even when the calling coroutine is already
        // being cancelled.
        withContext(NonCancellable + BackgroundDispatchers.izarDispatcher) {
            frameSource.stopReceivingBackgroundFrames()
        }
    }

    override fun drainItems() {
        while (channel.tryReceive().isSuccess) {
            // Discard whatever is still buffered.
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(BackgroundIzarFrameSourceIngress::class.java)
    }
}
