/*
 * Runs a background coroutine that polls the Norvovia reader for telegrams and passes them as
 * NorvoviaFrameListener items into a bounded channel, which consumers read through items. start()
 * resets the reading state, cancels any earlier collection and launches a new loop. stop() clears
 * the reading flag and waits for that loop to end. While the flag is set and the reader stays
 * connected, each telegram is forwarded. A loop that ends with the flag still set emits
 * ActivationParameters, and any failure other than cancellation becomes a ReadError item.
 */
package com.norvezo.reader.tortetix.readers.norvovia

import com.norvezo.common.ReaderApplication
import com.norvezo.common.reading.norvovia.NorvoviaBackgroundTelegram
import com.norvezo.common.reading.norvovia.NorvoviaReader
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class BackgroundNorvoviaFrameIngress(
    private val coroutineScope: CoroutineScope,
    private val norvoviaReader: NorvoviaReader,
) {
    /**
     * trySend never suspends, so once 4,000 items are buffered, newer items are dropped.
     */
    private val frames = Channel<NorvoviaFrameListener>(capacity = 4_000)
    private val readingState = NorvoviaPendingReadingStatus()

    private var job: Job? = null

    val items: ReceiveChannel<NorvoviaFrameListener>
        get() = frames

    val isReceiving: Boolean
        get() = job?.isActive == true

    fun drainItems() {
        while (frames.tryReceive().isSuccess) {
            // Discard whatever is still buffered.
        }
    }

    suspend fun stop() {
        readingState.isReading = false
        val collection = job
        collection?.cancelAndJoin()
        // A concurrent start() may already have stored a new job, so the field is cleared only if
        // it still holds the job just cancelled.
        if (job === collection) job = null
    }

    fun requestSemi(telegram: NorvoviaBackgroundTelegram) {
        norvoviaReader.requestBackgroundSemi(telegram)
    }

    suspend fun start() {
        readingState.start()
        job?.cancelAndJoin()
        job = coroutineScope.launch(BackgroundDispatchers.norvoviaDispatcher) {
            Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
            try {
                norvoviaReader.startBackgroundCollection()
                var idleTicks = 0
                while (readingState.isReading && norvoviaReader.isBackgroundConnected) {
                    val telegram = norvoviaReader.pollBackgroundTelegram()
                    if (telegram == null) {
                        idleTicks += 1
                        // At 100 ms per empty poll, 30 empty polls give about 3 seconds without a
                        // telegram before a connection check.
                        delay(RX_POLL_MS)
                        // Too long without a telegram: make sure the link is still up.
                        if (idleTicks >= RX_RECONNECT_AFTER_IDLE) {
                            idleTicks = 0
                            norvoviaReader.ensureBackgroundConnected()
                        }
                        continue
                    }
                    idleTicks = 0
                    frames.trySend(TelegramReceived(telegram))
                    yield()
                }
                // The flag is still set here only when the reader disconnected, not when stop()
                // ended the loop.
                if (readingState.isReading) {
                    frames.trySend(ActivationParameters)
                }
            } catch (exception: Exception) {
                // Cancellation is rethrown so that it is not reported as a ReadError.
                if (exception is CancellationException) throw exception
                frames.trySend(ReadError(exception))
            }
        }
    }

    companion object {
        private const val RX_POLL_MS = 100L
        private const val RX_RECONNECT_AFTER_IDLE = 30
    }
}
