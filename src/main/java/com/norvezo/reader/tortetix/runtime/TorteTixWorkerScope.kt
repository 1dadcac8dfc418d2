/*
 * Gives reader workers one object that forwards meter state changes to a shared
 * TorteTixRuntimeState, hands received reads to I/O channels, and moves background read events
 * through a single channel. Workers are started with launchWorker and get this scope as receiver,
 * so they call these methods directly. Saved reads update the state first and then send events to
 * the external event channel. Background events are published without suspending when the channel
 * has room, with a launched, suspending send as fallback when it is full.
 */
package com.norvezo.reader.tortetix.runtime

import app.db.RouteItem
import meltafen.BackgroundReadEvent
import meltafen.DriveByReadReceivedEvent
import meltafen.FailureEvent
import meltafen.PartialReadReceivedEvent
import meltafen.PartialReadSavedEvent
import meltafen.ReadSavedEvent2
import meltafen.TerminalFailureEvent
import meltafen.ValidReadReceivedEvent
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionState
import com.norvezo.reader.tortetix.events.BackgroundReadPublicationType
import com.norvezo.reader.tortetix.state.TorteTixRuntimeState
import com.norvezo.syvivik.viewmodel.BackgroundReadCompletedEvent
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import com.norvezo.syvivik.viewmodel.MeterChangedEvent
import com.norvezo.syvivik.viewmodel.MeterReadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.launch
import org.slf4j.Logger

class TorteTixWorkerScope internal constructor(
    private val coroutineScope: CoroutineScope,
    private val readingState: TorteTixRuntimeState,
    private val syviVikAdapter: ExternalEventChannel,
    private val backgroundReadChannel: Channel<BackgroundReadEvent>,
    readIoChannel: Channel<ValidReadReceivedEvent>,
    partialReadIoChannel: Channel<PartialReadReceivedEvent>,
    driveByReadIoChannel: Channel<DriveByReadReceivedEvent>
) {
    /**
     * The channel parameters are kept private, so workers reach them only through the send and
     * receive methods below.
     */
    private val readIoChannel = readIoChannel
    private val partialReadIoChannel = partialReadIoChannel
    private val driveByReadIoChannel = driveByReadIoChannel

    /**
     * Both reads and writes go to readingState, so any other holder of the same state object sees
     * the same status.
     */
    var status: TorteTixStatus
        get() = readingState.status
        set(value) {
            readingState.status = value
        }

    fun markActive(routeItems: List<RouteItem>) {
        readingState.markActiveAll(routeItems)
    }

    fun markActive(mid: Int) {
        readingState.markActive(mid)
    }

    suspend fun awaitResumed() {
        readingState.awaitResumed()
    }

    fun canAcceptResponse(mid: Int): Boolean {
        return readingState.canAcceptResponse(mid)
    }

    /**
     * Background read eligibility uses the same rule as polling, so changing canPoll changes both.
     */
    fun canAttemptBackgroundRead(mid: Int): Boolean {
        return canPoll(mid)
    }

    fun canPoll(mid: Int): Boolean {
        return readingState.canPoll(mid)
    }

    fun clearActiveMeters() {
        readingState.clearActiveMeters()
    }

    fun clearMeterProgress(mid: Int) {
        readingState.clearMeterProgress(mid)
    }

    fun clearReadingProgress() {
        readingState.clearReadingProgress()
    }

    fun isResumed(): Boolean {
        return readingState.isResumed()
    }

    fun lastPolledAt(mid: Int): Long {
        return readingState.lastPolledAt(mid)
    }

    /**
     * The block runs in coroutineScope, so cancelling that scope cancels every worker, while the
     * returned Job cancels only this one.
     */
    fun launchWorker(block: suspend TorteTixWorkerScope.() -> Unit): Job {
        return coroutineScope.launch {
            block(this@TorteTixWorkerScope)
        }
    }

    fun markActiveBatch(mids: IntArray) {
        readingState.markActiveBatch(mids)
    }

    fun markFrameReceived(mid: Int) {
        readingState.markFrameReceived(mid)
    }

    fun partialReadSaved(event: PartialReadSavedEvent) {
        // The state is updated before either event is sent. BackgroundReadCompletedEvent carries
        // false here and true in readSaved, which is what tells partial and complete saves apart.
        readingState.updatePartialReadSavedEvent(event)
        val mid = event.mid
        syviVikAdapter.sendMeterReadingScreenEvent(MeterChangedEvent(event.mid))
        syviVikAdapter.sendExternalEvent(BackgroundReadCompletedEvent(mid, false))
    }

    /**
     * Suspends until the channel has room, unlike tryPublish.
     */
    suspend fun publish(event: BackgroundReadEvent) {
        backgroundReadChannel.send(event)
    }

    fun publishBackgroundReadEvent(
        event: BackgroundReadEvent,
        log: Logger,
        eventType: BackgroundReadPublicationType
    ) {
        // The fast path never suspends. A success returns at once, and a closed channel means the
        // event is logged and dropped.
        val result = tryPublish(event)
        if (result.isSuccess) {
            return
        }
        if (result.isClosed) {
            log.warn(
                "Failed to publish background reading {} for {}",
                eventType,
                targetDescription(event)
            )
            return
        }
        // This branch is reached only when the channel is full. The event then waits in its own
        // coroutine, so it may arrive after events published later. Any exception from the send is
        // logged rather than rethrown, and that includes a close that happens while waiting.
        coroutineScope.launch {
            try {
                publish(event)
            } catch (e: Exception) {
                log.warn(
                    "Failed to publish background reading {} for {}",
                    eventType,
                    targetDescription(event),
                    e
                )
            }
        }
    }

    fun publishReadingAvailable() {
        readingState.publishReadingAvailable()
    }

    fun readSaved(event: ReadSavedEvent2) {
        readingState.updateReadSavedEvent(event)
        val mid = event.mid
        syviVikAdapter.sendMeterReadingScreenEvent(MeterReadEvent(event.mid))
        syviVikAdapter.sendExternalEvent(BackgroundReadCompletedEvent(mid, true))
    }

    fun readerFailure(event: FailureEvent) {
        readingState.updateFailedEvent(event)
    }

    /**
     * Suspends until an event is available.
     */
    suspend fun receiveBackgroundReadEvent(): BackgroundReadEvent {
        return backgroundReadChannel.receive()
    }

    suspend fun sendDriveByReadEvent(event: DriveByReadReceivedEvent) {
        driveByReadIoChannel.send(event)
    }

    suspend fun sendPartialReadEvent(event: PartialReadReceivedEvent) {
        partialReadIoChannel.send(event)
    }

    /**
     * Unlike the other send methods, this one uses no channel. It records the terminal failure
     * straight in the state.
     */
    fun sendTerminalReadEvent(event: TerminalFailureEvent) {
        readingState.updateTerminalFailureEvent(event)
    }

    suspend fun sendValidReadEvent(event: ValidReadReceivedEvent) {
        readIoChannel.send(event)
    }

    fun setTransponderConnection(connection: BackgroundTransponderConnectionState) {
        readingState.setTransponderConnection(connection)
    }

    /**
     * ChannelResult tells apart three outcomes: success, failure because the channel is full, and
     * closed. publishBackgroundReadEvent branches on these.
     */
    fun tryPublish(event: BackgroundReadEvent): ChannelResult<Unit> {
        return backgroundReadChannel.trySend(event)
    }
}

// Describes the target of an event for log messages.
private fun targetDescription(event: BackgroundReadEvent): String = event.toString()
