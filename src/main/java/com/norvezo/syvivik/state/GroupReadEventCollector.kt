/*
 * Turns each group radio reading event into a new UI state value on the shared holder by calling
 * RenviTiaReadingState's factory functions. Starting always builds a fresh state, and Idle clears
 * it to null. Every other event derives its new value from the current one, so those events are
 * dropped while no state exists. The collector keeps no state of its own, so its behaviour follows
 * the order in which events arrive in the flow.
 */
package com.norvezo.syvivik.state

import com.norvezo.domain.wirelessreading.GroupReadEvent
import kotlinx.coroutines.flow.FlowCollector

class GroupReadEventCollector(private val state: GroupRadioReadingState) : FlowCollector<GroupReadEvent> {

    override suspend fun emit(event: GroupReadEvent) {
        when (event) {
            is GroupReadEvent.Finished -> {
                state.mutableUiState.value?.let {
                    state.mutableUiState.value = RenviTiaReadingState.withFinishedReading(it, event)
                }
            }

            is GroupReadEvent.Starting -> {
                // Any previous value is ignored, so a new run discards results left over from the
                // last one.
                state.mutableUiState.value = RenviTiaReadingState.starting(event)
            }

            is GroupReadEvent.Cancelled -> {
                state.mutableUiState.value?.let {
                    state.mutableUiState.value = RenviTiaReadingState.withCancelledUpdate(it)
                }
            }

            is GroupReadEvent.MeterSuccess -> {
                state.mutableUiState.value?.let {
                    state.mutableUiState.value = RenviTiaReadingState.withMeterSuccess(it, event)
                }
            }

            is GroupReadEvent.MeterFailure -> {
                state.mutableUiState.value?.let {
                    state.mutableUiState.value = RenviTiaReadingState.withMeterFailure(it, event)
                }
            }

            is GroupReadEvent.Progress -> {
                state.mutableUiState.value?.let {
                    state.mutableUiState.value = RenviTiaReadingState.withProgressUpdate(it, event)
                }
            }

            is GroupReadEvent.Fatal -> {
                state.mutableUiState.value?.let {
                    state.mutableUiState.value = RenviTiaReadingState.withFatalUpdate(it, event)
                }
            }

            GroupReadEvent.Idle -> {
                state.mutableUiState.value = null
            }
        }
    }

}
