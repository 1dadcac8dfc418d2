/*
 * Carries two event streams, external events and reading-screen events. Neither replays, and each
 * buffers up to ten undelivered events, dropping the oldest when full, so no send ever waits. A
 * PendingChanged reading-screen event also clears activeMeterChanged before it is passed on.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent
import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent.ReadingScreenEventType
import com.norvezo.syvivik.viewmodel.ExternalEvent
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import com.norvezo.syvivik.viewmodel.ReadingScreenEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class BravarixSyviVikEventBus : ExternalEventChannel {
    /**
     * This class only ever sets it to false, on a PendingChanged event.
     */
    val activeMeterChanged = MutableStateFlow(false)

    private val externalEvents = MutableSharedFlow<ExternalEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun receiveExternalEvent(): SharedFlow<ExternalEvent> = externalEvents

    fun receiveMeterReadingScreenEvent(): SharedFlow<ReadingScreenEvent> = meterReadingScreenEvents

    override fun sendExternalEvent(externalEvent: ExternalEvent) {
        // With no subscribers the event is discarded at once, because there is no replay.
        externalEvents.tryEmit(externalEvent)
    }

    suspend fun sendExternalEventSuspend(externalEvent: ExternalEvent) {
        externalEvents.emit(externalEvent)
    }

    override fun sendMeterReadingScreenEvent(broadcastMeterReadingScreenEvent: ReadingScreenEvent) {
        // The flag is cleared before emitting, so collectors that react to the event already read
        // false.
        if (broadcastMeterReadingScreenEvent.readingScreenEventType == ReadingScreenEventType.PendingChanged) {
            activeMeterChanged.value = false
        }

        meterReadingScreenEvents.tryEmit(broadcastMeterReadingScreenEvent)
    }

    /**
     * Declared below the methods, but it is set at construction, before any method can run.
     */
    private val meterReadingScreenEvents = MutableSharedFlow<ReadingScreenEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
