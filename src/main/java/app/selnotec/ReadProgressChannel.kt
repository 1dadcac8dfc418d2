/*
 * Broadcasts radio read results to collectors. There is no replay, so a collector sees only
 * results emitted after it subscribes.
 */
package app.selnotec

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.jvm.Volatile

class ReadProgressChannel {
    /**
     * Up to five results are buffered for slow collectors; beyond that the oldest is dropped.
     */
    private val events = MutableSharedFlow<RadioReadResult>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val progressChannel = events as SharedFlow<RadioReadResult>

    @Volatile var isActive = true

    // Emits regardless of isActive.
    fun notify(progress: RadioReadResult): Boolean =
        events.tryEmit(progress)
}
