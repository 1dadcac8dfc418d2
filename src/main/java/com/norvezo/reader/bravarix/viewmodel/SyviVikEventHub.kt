/*
 * Carries two event streams: external view-model events, sent by a suspending call, and
 * meter-reading screen events, sent without suspending. Each stream buffers up to ten events
 * beyond its subscribers and drops the oldest when full. With zero replay, an event sent while no
 * one is collecting is lost.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent.ReadingScreenEventType
import com.norvezo.syvivik.viewmodel.MeterReadingEventChannel
import com.norvezo.syvivik.viewmodel.MeterReadingScreenEventInfo
import com.norvezo.syvivik.viewmodel.ViewModelEventMarker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class SyviVikEventHub: MeterReadingEventChannel {
    private val externalEvents = MutableSharedFlow<ViewModelEventMarker>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Separate from externalEvents, so a burst of screen events cannot push external events out of
     * the buffer.
     */
    private val meterReadingScreenEvents = MutableSharedFlow<MeterReadingScreenEventInfo>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST // This means we can miss some events
    )

    /**
     * Public and mutable, so other code can set it; this class only ever resets it.
     */
    val activeMeterChanged = MutableStateFlow(false)

    /**
     * Never actually suspends, because overflow drops the oldest event instead of waiting.
     */
    suspend fun sendExternalEvent(viewModelEvent: ViewModelEventMarker) {
        externalEvents.emit(value = viewModelEvent)
    }

    override fun receiveExternalEvent(): SharedFlow<ViewModelEventMarker> = externalEvents

    override fun sendMeterReadingScreenEvent(broadcastMeterReadingScreenEvent: MeterReadingScreenEventInfo) {
        if (broadcastMeterReadingScreenEvent.readingScreenEventType == ReadingScreenEventType.PendingChanged) {
            activeMeterChanged.value = false // A pending-change event clears the active meter changed flag
        }
        // Always succeeds under DROP_OLDEST, so its result is ignored; the flag reset above
        // happens before collectors see this event.
        meterReadingScreenEvents.tryEmit(broadcastMeterReadingScreenEvent)
    }


    fun receiveMeterReadingScreenEvent(): SharedFlow<MeterReadingScreenEventInfo> = meterReadingScreenEvents
}
