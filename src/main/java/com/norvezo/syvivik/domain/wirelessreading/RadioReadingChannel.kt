/*
 * Publishes radio read results to collectors through a shared flow.
 */
package com.norvezo.syvivik.domain.wirelessreading

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RadioReadingChannel {
    @Volatile
    var isActive: Boolean = true
    /**
     * Holds five results with no replay; when the buffer is full the oldest result is dropped, so
     * tryEmit returns true without suspending.
     */
    private val _progressChannel = MutableSharedFlow<RadioReadResult>(
        replay = 0,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val progressChannel: SharedFlow<RadioReadResult> = _progressChannel
    fun notify(progress: RadioReadResult) = _progressChannel.tryEmit(progress)
}
