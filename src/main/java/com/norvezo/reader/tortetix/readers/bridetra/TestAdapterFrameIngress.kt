/*
 * Moves reading pairs, errors and an end marker from an IzarFrameReceiver into a bounded channel
 * that consumers read through getItems. start resets the shared ReadingState, replaces any earlier
 * read job and launches a new one; stop clears the reading flag, then cancels and awaits the job.
 * Items go in with trySend, so once 4000 are buffered, new ones are dropped rather than suspending
 * the receiver.
 */
package com.norvezo.reader.tortetix.readers.bridetra

import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.bridetra.BridetraAMRMode
import com.norvezo.common.reading.bridetra.BridetraReadingType
import com.norvezo.common.reading.bridetra.IzarFrameReceiver
import com.norvezo.reader.tortetix.runtime.ReadRuntime
import com.norvezo.reader.db.model.TransponderType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class TestAdapterFrameIngress(
    private val coroutineScope: CoroutineScope,
    private val frameReceiver: IzarFrameReceiver
) : FrameIngress {

    private val items = Channel<IngressItem>(4000)
    private val readingState = ReadingState()
    private var readJob: Job? = null

    override val isReceiving: Boolean get() = readJob?.isActive == true

    override fun getItems(): ReceiveChannel<IngressItem> = items

    // Drive-by mode, continuous reception
    private fun createContinuousReadingType(): BridetraReadingType =
        BridetraReadingType.create(BridetraAMRMode.forDriveBy(), true)

    override suspend fun start(address: String, transponderType: TransponderType) {
        readingState.start()
        // Awaiting the old job first stops two receivers from writing into the channel at once.
        readJob?.cancelAndJoin()
        readJob = coroutineScope.launch(ReadRuntime.ioReadDispatcher) {
            try {
                frameReceiver.startReceivingFrames(
                    address,
                    transponderType,
                    createContinuousReadingType(),
                    readingState,
                    GetReadsCallbacks(),
                    { it: Throwable -> 
                        items.trySend(IngressItem.ReadError(it))
                    },
                    { first: String, second: String ->
                        items.trySend(IngressItem.ReadingPair(first, second))
                    }
                )
                // StreamEnd is sent only if the receiver returned by itself while still reading;
                // after stop clears the flag, no end marker follows.
                if (readingState.isReading()) {
                    items.trySend(IngressItem.StreamEnd)
                }
            } catch (e: Exception) {
                // Rethrowing lets stop's cancelAndJoin finish normally instead of the cancel being
                // reported as a ReadError.
                if (e is CancellationException) {
                    throw e
                }
                items.trySend(IngressItem.ReadError(e))
            }
        }
    }

    override suspend fun stop() {
        readingState.setIsReading(false)
        readJob?.let { job ->
            job.cancelAndJoin()
            // The identity check keeps this from nulling a job that a concurrent start set while
            // this one was being joined.
            if (readJob === job) {
                readJob = null
            }
        }
    }

    /**
     * Empties the buffer without suspending, stopping at the first failed receive.
     */
    override fun drainItems() {
        while (items.tryReceive().isSuccess) {
        }
    }

    companion object
}
