package com.norvezo.domain.wirelessreading

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A GroupRadioReadingChannel is an eventing system which is used to communicate state
 * changes from a GroupReadingService to some UI presentation layer.
 */
class GroupRadioReadingChannel() {
    /**
     * Replay of 1 hands a late collector the latest event. With DROP_OLDEST, tryEmit never
     * suspends or fails, and a slow collector loses the oldest events.
     */
    private val _channel = MutableSharedFlow<GroupReadEvent>(
        replay = 1,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val flow: SharedFlow<GroupReadEvent> = _channel
    /**
     * Volatile so a stop() on one thread is seen by notify() on another.
     */
    @Volatile
    var isActive: Boolean = true
        private set

    /**
     * Returns false only after stop(), since emission cannot otherwise fail.
     */
    fun notify(event: GroupReadEvent): Boolean {
        return if(isActive) _channel.tryEmit(event) else false
    }

    /**
     * One-way: nothing sets isActive back to true, so a stopped channel stays silent.
     */
    fun stop() {
        isActive = false
    }
}
