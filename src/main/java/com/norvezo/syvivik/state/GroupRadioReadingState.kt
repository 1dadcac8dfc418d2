/*
 * Holds the nullable UI state of a group radio reading and connects each new reading channel to
 * it. One coroutine feeds the channel's events to a GroupReadEventCollector bound to this
 * instance, and another forwards cancel() signals to a RadioStopCollector for that channel.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.norvezo.domain.wirelessreading.GroupRadioReadingChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class GroupRadioReadingState private constructor() {

    internal val mutableUiState = MutableStateFlow<RenviTiaReadingState?>(null)
    val uiState: StateFlow<RenviTiaReadingState?> = mutableUiState

    private val cancelEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 4)

    @Composable
    fun collectUiState() = uiState.collectAsState()

    fun close() { mutableUiState.value = null }

    /**
     * tryEmit never suspends, and with no active collector the signal is simply dropped.
     */
    fun cancel() { cancelEvents.tryEmit(Unit) }

    suspend fun createNewActiveChannel(scope: CoroutineScope): GroupRadioReadingChannel {
        val channel = GroupRadioReadingChannel()
        // Starts locked, so lock() below suspends until the collector coroutine starts or, if it
        // is cancelled first, completes.
        val waitForFlowCollection = Mutex(true)

        scope.launch {
            waitForFlowCollection.unlock()
            channel.flow.collect(GroupReadEventCollector(this@GroupRadioReadingState))
        }.invokeOnCompletion { waitForFlowCollection.unlock() }

        // Collect cancel events for this channel
        scope.launch {
            cancelEvents.collect(RadioStopCollector(channel))
        }

        // Wait until the channel flow is being collected
        waitForFlowCollection.lock()

        return channel
    }

    companion object {
        fun hoist() = GroupRadioReadingState()
    }

}
