/*
 * Event hub for the meter reading screen: two hot shared flows carry external events and screen
 * events, and a state flow tracks whether the active meter changed. Senders use the non-suspending
 * tryEmit paths, or the suspending variant for external events. Receivers collect the returned
 * SharedFlows.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent
import com.norvezo.syvivik.viewmodel.ExternalEvent
import com.norvezo.syvivik.viewmodel.MeterReadingEventChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

internal class MeterReadingEventBus : MeterReadingEventChannel {
    val activeMeterChanged = MutableStateFlow(false)
    /**
     * There is no replay, so events sent before a collector subscribes are lost. Past ten buffered
     * events the oldest is dropped, so tryEmit never fails.
     */
    private val externalEvents = MutableSharedFlow<ExternalEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val meterReadingScreenEvents = MutableSharedFlow<BroadcastMeterReadingScreenEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override fun receiveExternalEvent(): SharedFlow<ExternalEvent> {
        return externalEvents
    }

    override fun receiveMeterReadingScreenEvent(): SharedFlow<BroadcastMeterReadingScreenEvent> {
        return meterReadingScreenEvents
    }

    override fun sendExternalEvent(externalEvent: ExternalEvent) {
        externalEvents.tryEmit(externalEvent)
    }

    suspend fun sendExternalEventSuspend(externalEvent: ExternalEvent) {
        externalEvents.emit(externalEvent)
    }

    override fun sendMeterReadingScreenEvent(broadcastMeterReadingScreenEvent: BroadcastMeterReadingScreenEvent) {
        // The flag is cleared before the event is emitted, so collectors that read
        // activeMeterChanged on receipt already see false.
        if (broadcastMeterReadingScreenEvent.readingScreenEventType == BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PendingChanged) {
            activeMeterChanged.value = false
        }
        meterReadingScreenEvents.tryEmit(broadcastMeterReadingScreenEvent)
    }
}
