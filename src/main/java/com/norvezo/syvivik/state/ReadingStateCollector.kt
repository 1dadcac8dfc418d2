/*
 * Turns a stream of read events into updates of the state held by a GroupRadioReadingState. Idle
 * clears it, Starting creates a fresh value, and each other event derives a new value from the
 * current one.
 */
package com.norvezo.syvivik.state

import kotlinx.coroutines.flow.FlowCollector
import app.selnotec.Finished
import app.selnotec.Idle
import app.selnotec.ReadEvent

class ReadingStateCollector(
    private val readingState: GroupRadioReadingState,
) : FlowCollector<ReadEvent> {
    override suspend fun emit(value: ReadEvent) {
        when (value) {
            // After clearing to null, every non-Starting event is ignored until the next Starting.
            Idle -> readingState.state.value = null
            is ReadEvent.Starting -> readingState.state.value =
                RenviTiaReadingState.starting(value)

            is ReadEvent.Progress -> readingState.state.value?.let {
                // The let block skips this update when no reading has started, so progress cannot
                // create state.
                readingState.state.value = RenviTiaReadingState.withProgressUpdate(it, value)
            }
            is ReadEvent.MeterFailure -> readingState.state.value?.let {
                readingState.state.value = RenviTiaReadingState.withMeterFailure(it, value)
            }

            is ReadEvent.MeterSuccess -> readingState.state.value?.let {
                readingState.state.value = RenviTiaReadingState.withMeterSuccess(it, value)
            }

            is ReadEvent.Fatal -> readingState.state.value?.let {
                readingState.state.value = RenviTiaReadingState.withFatalUpdate(it, value)
            }
            is ReadEvent.Cancelled -> readingState.state.value?.let {
                readingState.state.value = RenviTiaReadingState.withCancelledUpdate(it)
            }
            is Finished -> readingState.state.value?.let {
                // Finished keeps a non-null final state, so the result stays until Idle clears it.
                readingState.state.value = RenviTiaReadingState.withFinishedReading(it, value)
            }
        }
    }
}
