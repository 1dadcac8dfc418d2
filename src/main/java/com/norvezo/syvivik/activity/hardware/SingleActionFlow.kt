/*
 * Carries one-off events to a collector; with replay 0, values emitted before collection starts
 * are never seen.
 */
package com.norvezo.syvivik.activity.hardware

import kotlinx.coroutines.flow.MutableSharedFlow

class SingleActionFlow<T> {
    /**
     * The one-slot extra buffer lets tryEmit succeed while a slow collector is still busy with the
     * previous value.
     */
    private val events: MutableSharedFlow<T> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
    )

    suspend fun collect(action: suspend (T) -> Unit) {
        events.collect { action(it) }
    }

    fun tryEmit(value: T) = events.tryEmit(value)
}
