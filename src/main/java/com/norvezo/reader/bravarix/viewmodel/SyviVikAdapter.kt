/*
 * Bridges two buffered event streams in opposite directions, one for external events and one for
 * reading screen events, and clears the active meter flag whenever a pending-changed screen event
 * passes through.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent
import com.norvezo.syvivik.viewmodel.ExternalEvent
import com.norvezo.syvivik.viewmodel.ISyviVikAdapter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Adapts between the common flows between Bravarix and SyviVik.
 */
class SyviVikAdapter : ISyviVikAdapter {
    /**
     * An extra buffer of 10 lets emits go ahead of slow collectors; on overflow the oldest
     * buffered event is dropped, and with no collectors events are lost because nothing is
     * replayed.
     */
    private val externalEventsFlow = MutableSharedFlow<ExternalEvent>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val broadcastMeterReadingScreenEventFlow = MutableSharedFlow<BroadcastMeterReadingScreenEvent>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Starts false; this class only ever resets it to false, on pending-changed events.
     */
    val activeMeterChanged = MutableStateFlow(false)

    override fun receiveExternalEvent(): SharedFlow<ExternalEvent> = externalEventsFlow

    override fun sendMeterReadingScreenEvent(broadcastMeterReadingScreenEvent: BroadcastMeterReadingScreenEvent) {
        // before forwarding the event, if it's pending changed evt, turn the value to false
        if (broadcastMeterReadingScreenEvent.readingScreenEventType == BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PendingChanged)
            activeMeterChanged.value = false
        // With drop-oldest overflow, tryEmit always succeeds, so the event is never rejected here.
        broadcastMeterReadingScreenEventFlow.tryEmit(broadcastMeterReadingScreenEvent)
    }

    fun receiveMeterReadingScreenEvent(): SharedFlow<BroadcastMeterReadingScreenEvent> = broadcastMeterReadingScreenEventFlow

    suspend fun sendExternalEvent(externalEvent: ExternalEvent) {
        externalEventsFlow.emit(externalEvent)
    }
}
