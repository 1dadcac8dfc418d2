/*
 * Coordinates background meter reads by turning screen events, reader responses, validation
 * results and save confirmations that arrive on channels into calls on the shared
 * TorteTixRuntimeState and into events for the reading screen and external listeners. launchIn
 * starts three concurrent coroutines in the worker scope. One feeds screen read-state changes back
 * onto the background-read channel, one dispatches each event received from that channel, and one
 * validates responses one at a time. A response is marked save-pending before it is routed to
 * validation or direct save, and that pending mark gates the later steps. Every handle method
 * calls BackgroundDispatchers.requireWorkerThread before touching runtime state.
 */
package com.norvezo.reader.tortetix.orchestration

import app.db.RouteItem
import app.reading.event.DirectSaveReadReceivedEvent
import app.reading.event.FailureEvent
import app.reading.event.MeterReadStateChangedEvent
import app.reading.event.PartialReadDiscardedEvent
import meltafen.PartialReadReceivedEvent
import app.reading.event.PartialReadSavedEvent
import app.reading.event.PartialReadTimedOutEvent
import app.reading.event.ReadSavedEvent
import app.reading.event.ResponseReceivedEvent
import meltafen.ValidReadReceivedEvent
import app.settings.TorteTixProfile
import com.norvezo.common.model.Read
import androidx.annotation.WorkerThread
import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.reader.tortetix.profile.BackgroundReadSavePolicy
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.TorteTixChannels
import com.norvezo.reader.tortetix.state.TorteTixRuntimeState
import com.norvezo.reader.tortetix.validation.BackgroundReadValidator
import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent
import com.norvezo.reader.bravarix.viewmodel.BravarixSyviVikEventBus
import com.norvezo.syvivik.viewmodel.BackgroundReadCompletedEvent
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import com.norvezo.syvivik.viewmodel.MeterChangedEvent
import com.norvezo.syvivik.viewmodel.MeterGroupSkippedEvent
import com.norvezo.syvivik.viewmodel.MeterReadEvent
import com.norvezo.syvivik.viewmodel.MeterTimedOutExternalEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * The internal constructor is reached through create in the companion, and the six collaborators
 * are vals that are never replaced after construction.
 */
class BackgroundReadOrchestration internal constructor(
    private val torteTixProfile: TorteTixProfile,
    private val backgroundReadValidator: BackgroundReadValidator,
    private val workerCoroutineScope: CoroutineScope,
    private val torteTixChannels: TorteTixChannels,
    private val runtimeState: TorteTixRuntimeState,
    private val syviVikAdapter: ExternalEventChannel,
) {
    /**
     * Used only to log failures in validateResponse.
     */
    private val logger = LoggerFactory.getLogger(BackgroundReadOrchestration::class.java)

    /**
     * Each call launches a new set of three coroutines, so a second call would put a second set of
     * consumers on the same channels.
     */
    fun launchIn() {
        workerCoroutineScope.launch {
            runLoop()
        }
        workerCoroutineScope.launch {
            runValidationLoop()
        }
        workerCoroutineScope.launch {
            observeExternalReadStateChanges()
        }
    }

    /**
     * Runs for as long as the collect runs. Only MeterChanged, MeterRead and MeterGroupSkipped
     * screen events become MeterReadStateChangedEvent on the background-read channel, where
     * runLoop resyncs runtime state for those mids.
     */
    private suspend fun observeExternalReadStateChanges() {
        // Screen events come back only through the event bus the app binds as its one
        // ExternalEventChannel (the reading screen and BravaRix share it).
        (syviVikAdapter as BravarixSyviVikEventBus).receiveMeterReadingScreenEvent().collect { event ->
            when (event.readingScreenEventType) {
                // A changed or read meter on the screen leads runLoop to call resyncReadState for
                // that mid.
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterChanged,
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterRead,
                    ->
                    torteTixChannels.publishBackgroundReadEvent(MeterReadStateChangedEvent(event.mid))

                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterGroupSkipped -> {
                    // The cast depends on the MeterGroupSkipped event type always being carried by
                    // a MeterGroupSkippedEvent instance. Any other class would throw
                    // ClassCastException here.
                    val skipped = event as MeterGroupSkippedEvent
                    // Every mid in the skipped group gets its own state-change event, so a group
                    // of three mids publishes three events and an empty list publishes none.
                    val count = skipped.allGroupSkipMids.size
                    for (index in 0 until count) {
                        torteTixChannels.publishBackgroundReadEvent(
                            MeterReadStateChangedEvent(skipped.allGroupSkipMids.get(index)),
                        )
                    }
                }

                // These screen events have no effect on background read state and are ignored.
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterBookmarkStatusChanged,
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.SafetyMessageModified,
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.BackPress,
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterOpened,
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PendingChanged,
                BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PhotosAddedOrRemoved,
                -> Unit
            }
        }
    }

    /**
     * Takes one event at a time and handles it fully before receiving the next, so updates made in
     * this loop never interleave with each other. handleMeterFailure and handleResponseReceived
     * call requireWorkerThread, so the worker scope must run this loop on a thread that passes
     * that check.
     */
    private suspend fun runLoop() {
        while (currentCoroutineContext().isActive) {
            when (val event = torteTixChannels.receiveBackgroundReadEvent()) {
                is FailureEvent -> handleMeterFailure(event.mid, event.errorType)
                is PartialReadReceivedEvent -> {
                    // The event is forwarded to the partial-read channel only when
                    // markSaveReadPending returns true, and the direct-save and valid-read
                    // branches below use the same gate.
                    if (runtimeState.markSaveReadPending(event.mid)) {
                        torteTixChannels.publishPartialReadEvent(event)
                    }
                }

                is DirectSaveReadReceivedEvent -> {
                    if (runtimeState.markSaveReadPending(event.mid)) {
                        torteTixChannels.publishDirectSaveReadEvent(event)
                    }
                }

                is ValidReadReceivedEvent -> {
                    if (runtimeState.markSaveReadPending(event.mid)) {
                        torteTixChannels.publishValidReadEvent(event)
                    }
                }

                is ResponseReceivedEvent -> {
                    // Uses the same handler that outside callers use, which marks the mid pending
                    // and picks validation or direct save.
                    handleResponseReceived(event.mid, event.routeItemEntity, event.read)
                }

                is ReadSavedEvent -> {
                    // Listeners are notified only when markReadSaved returns true. The true in
                    // BackgroundReadCompletedEvent marks a full save, against false for a partial
                    // save below.
                    if (runtimeState.markReadSaved(event.mid)) {
                        val mid = event.mid
                        syviVikAdapter.sendMeterReadingScreenEvent(MeterReadEvent(event.mid))
                        syviVikAdapter.sendExternalEvent(BackgroundReadCompletedEvent(mid, true))
                    }
                }

                is PartialReadSavedEvent -> {
                    if (runtimeState.markPartialReadSaved(event.mid)) {
                        val mid = event.mid
                        syviVikAdapter.sendMeterReadingScreenEvent(MeterChangedEvent(event.mid))
                        syviVikAdapter.sendExternalEvent(BackgroundReadCompletedEvent(mid, false))
                    }
                }

                is MeterReadStateChangedEvent -> {
                    runtimeState.resyncReadState(event.mid)
                }

                is PartialReadDiscardedEvent -> {
                    runtimeState.releaseDiscardedPartialRead(event.mid)
                }

                is PartialReadTimedOutEvent -> {
                    // Unlike the saved cases, a timeout notifies the screen and external listeners
                    // unconditionally, and no result from markPartialReadTimedOut is checked.
                    runtimeState.markPartialReadTimedOut(event.mid)
                    syviVikAdapter.sendMeterReadingScreenEvent(MeterChangedEvent(event.mid))
                    syviVikAdapter.sendExternalEvent(MeterTimedOutExternalEvent(event.mid))
                }
            }
        }
    }

    /**
     * Validations run strictly one after another, so a slow validateOnIo call holds back every
     * queued response.
     */
    private suspend fun runValidationLoop() {
        while (currentCoroutineContext().isActive) {
            validateResponse(torteTixChannels.receiveReadValidationEvent())
        }
    }

    /**
     * Checks the pending mark on both sides of the suspending validator call. A response whose
     * mark was cleared while it waited in the channel or during validation therefore produces no
     * event and no failure.
     */
    private suspend fun validateResponse(event: ResponseReceivedEvent) {
        try {
            if (!runtimeState.isSaveReadPending(event.mid)) return
            val validatedEvent = backgroundReadValidator.validateOnIo(event)
            // The read may no longer be pending once validation has finished.
            if (!runtimeState.isSaveReadPending(event.mid)) return
            // A FailureEvent from the validator is recorded directly on runtimeState instead of
            // through handleMeterFailure, so the wireless-reader filter there does not apply.
            when (validatedEvent) {
                is FailureEvent ->
                    runtimeState.recordMeterFailure(validatedEvent.mid, validatedEvent.errorType)

                is PartialReadReceivedEvent ->
                    torteTixChannels.publishPartialReadEvent(validatedEvent)

                is ValidReadReceivedEvent ->
                    torteTixChannels.publishValidReadEvent(validatedEvent)

                else -> throw IllegalStateException("Unsupported background read validation event")
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the validation loop stops, instead of recording a
            // ReadValidationFailed failure during shutdown.
            throw error
        } catch (error: Throwable) {
            // This branch also catches the IllegalStateException thrown above for an unexpected
            // validator result. The failure is recorded only if the mid is still pending, so a
            // read that was already cleared is not marked failed.
            logger.error("Background read validation failed for mid={}", event.mid, error)
            if (runtimeState.isSaveReadPending(event.mid)) {
                runtimeState.recordMeterFailure(
                    event.mid,
                    TorteTixErrorType.ReadValidationFailed,
                )
            }
        }
    }

    @WorkerThread
    fun handleActiveRouteItems(routeItems: List<RouteItem>) {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.markActive(routeItems)
    }

    @WorkerThread
    fun handleClearTransientMidStatuses(mids: ImmutableMids) {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.clearTransientMidStatuses(mids)
    }

    @WorkerThread
    fun handleFrameReceived(frame: Int) {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.markFrameReceived(frame)
    }

    @WorkerThread
    fun handleInitialPausedState() {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.publishInitialPausedState()
    }

    /**
     * A failure from the wireless reader process is dropped when runtime state does not accept
     * in-flight results, or when a read for this mid is already pending save. For example, a
     * reader failure that arrives after a response for mid 7 was marked pending leaves that read
     * to finish. Failures from other sources are always recorded.
     */
    @WorkerThread
    fun handleMeterFailure(
        mid: Int,
        errorType: TorteTixErrorType,
    ) {
        BackgroundDispatchers.requireWorkerThread()
        if (errorType.originatesFromWirelessReaderProcess &&
            (!runtimeState.acceptsInFlightResults() || runtimeState.isSaveReadPending(mid))
        ) {
            return
        }
        runtimeState.recordMeterFailure(mid, errorType)
    }

    /**
     * Clears transient statuses for all mids, whereas handleClearTransientMidStatuses clears only
     * the mids it is given.
     */
    @WorkerThread
    fun handlePaused() {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.clearAllTransientMidStatuses()
    }

    @WorkerThread
    fun handleReadProgressCleared() {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.clearMidReadProgress()
    }

    /**
     * Nothing is published for the mid when markSaveReadPending returns false. A profile with
     * savePolicy ValidateThenSaveOrPartial but a mode other than BravaRix still goes to direct
     * save as drive-by, because validation needs both conditions.
     */
    @WorkerThread
    suspend fun handleResponseReceived(
        mid: Int,
        routeItemEntity: RouteItem,
        read: Read,
    ) {
        BackgroundDispatchers.requireWorkerThread()
        if (!runtimeState.markSaveReadPending(mid)) return

        // There are three routes. BravaRix with ValidateThenSaveOrPartial goes through the
        // validation loop. Any other BravaRix policy saves directly without validation. Every other
        // mode (drive-by) saves directly with isDriveBy set to true.
        if (
            torteTixProfile.savePolicy == BackgroundReadSavePolicy.ValidateThenSaveOrPartial &&
            torteTixProfile.mode == TorteTixMode.BravaRix
        ) {
            // The response is re-wrapped and queued for runValidationLoop. Its first check finds
            // the mid pending unless the mark was cleared in between.
            torteTixChannels.publishReadValidationEvent(
                ResponseReceivedEvent(
                    mid = mid,
                    routeItemEntity = routeItemEntity,
                    read = read,
                ),
            )
        } else if (torteTixProfile.mode == TorteTixMode.BravaRix) {
            torteTixChannels.publishDirectSaveReadEvent(
                DirectSaveReadReceivedEvent(
                    mid = mid,
                    routeItemEntity = routeItemEntity,
                    read = read,
                    isDriveBy = false,
                ),
            )
        } else {
            torteTixChannels.publishDirectSaveReadEvent(
                DirectSaveReadReceivedEvent(
                    mid = mid,
                    routeItemEntity = routeItemEntity,
                    read = read,
                    isDriveBy = true,
                ),
            )
        }
    }

    @WorkerThread
    fun handleStatus(status: TorteTixStatus) {
        BackgroundDispatchers.requireWorkerThread()
        runtimeState.setStatus(status)
    }

    companion object {
        /**
         * Passes its arguments to the internal constructor in the same order.
         */
        internal fun create(
            torteTixProfile: TorteTixProfile,
            backgroundReadValidator: BackgroundReadValidator,
            workerCoroutineScope: CoroutineScope,
            torteTixChannels: TorteTixChannels,
            runtimeState: TorteTixRuntimeState,
            syviVikAdapter: ExternalEventChannel,
        ): BackgroundReadOrchestration = BackgroundReadOrchestration(
            torteTixProfile,
            backgroundReadValidator,
            workerCoroutineScope,
            torteTixChannels,
            runtimeState,
            syviVikAdapter,
        )
    }
}
