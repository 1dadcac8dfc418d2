/*
 * Runs a coroutine on the HomeRider background dispatcher that starts the reader's background
 * collection, polls frames and pushes them into a buffered channel read through items. Polling
 * continues while the reading status reports reading and the transponder stays connected. stop()
 * clears that status and cancels the job. start() cancels any previous job first, so job holds one
 * poll loop at a time.
 */
package com.norvezo.reader.tortetix.readers.homerider

import com.norvezo.common.ReaderApplication
import com.norvezo.common.reading.homerider.HomeriderAMRMode
import com.norvezo.common.reading.homerider.HomeriderReader
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Background HomeRider frame ingress: polls frames from the reader's background walk
 * and posts them to [items], followed by an end item or an error result.
 */
class BackgroundHomeriderFrameIngress(
    private val scope: CoroutineScope,
    private val reader: HomeriderReader,
    private val amrMode: HomeriderAMRMode?
) {
    private val readingState = HomeRiderReadingStatus()
    /**
     * Holds up to 4000 items; trySend on a full buffer fails at once, so the item is dropped
     * rather than stalling the poll loop.
     */
    private val itemChannel = Channel<HomeRiderReadItem>(4000)
    val items: ReceiveChannel<HomeRiderReadItem> get() = itemChannel
    fun drainItems() {
        // tryReceive never suspends and fails once the buffer is empty, which ends the loop.
        while (itemChannel.tryReceive().isSuccess) { /* discard */ }
    }

    val isReceiving: Boolean get() = job?.isActive == true
    private var job: Job? = null

    suspend fun start() {
        readingState.start()
        job?.cancelAndJoin()
        job = scope.launch(BackgroundDispatchers.homeriderDispatcher) {
            Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
            try {
                reader.startBackgroundBravaRixCollection(amrMode)
                var idleTicks = 0
                while (readingState.isReading() && reader.isBackgroundTransponderConnected()) {
                    val frame = reader.pollBackgroundFrame()
                    if (frame == null) {
                        // With 100 ms per empty poll, about 3 seconds without a frame triggers the
                        // connection check below.
                        delay(100)
                        idleTicks++
                        // After 30 empty polls, make sure the background connection is still up
                        if (idleTicks >= 30) {
                            reader.ensureBackgroundConnected()
                            idleTicks = 0
                        }
                        continue
                    }
                    idleTicks = 0
                    itemChannel.trySend(FrameResult(frame))
                    // Lets other coroutines run between frames when frames arrive back to back.
                    yield()
                }
                // Still reading means the transponder disconnected, so the consumer gets EndItem;
                // after stop() nothing is posted.
                if (readingState.isReading()) {
                    itemChannel.trySend(EndItem)
                }
            } catch (e: Exception) {
                // Rethrown so cancellation from stop() or start() posts no ErrorResult.
                if (e is kotlinx.coroutines.CancellationException) throw e
                itemChannel.trySend(ErrorResult(e))
            }
        }
    }

    suspend fun stop() {
        readingState.setIsReading(false)
        val currentJob = job
        currentJob?.cancelAndJoin()
        // Leaves job alone if start() replaced it while this call was suspended.
        if (job === currentJob) {
            job = null
        }
    }

    companion object
}
