/*
 * Broadcasts read events to collectors until stop is called; after that, notify drops every event
 * and returns false.
 */
package app.selnotec

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.jvm.Volatile

class ReadEventChannel {
    /**
     * A replay of one gives late collectors the latest event. Beyond ten buffered events the
     * oldest is dropped, so tryEmit never fails.
     */
    private val events = MutableSharedFlow<ReadEvent>(replay = 1, extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val flow = events as SharedFlow<ReadEvent>

    @Volatile var isActive = true
        private set

    fun notify(event: ReadEvent): Boolean =
        if (isActive) events.tryEmit(event)
        else false

    fun stop() {
        isActive = false
    }
}
