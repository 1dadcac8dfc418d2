/*
 * Builds a RouteSequenceState from plain starting values, wrapping the MID and sequence in new
 * MutableStateFlows while reusing the given location flow.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.IAndroidLocation
import com.norvezo.domain.ImmutableIntArray
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object RouteSequenceStateFactory {
    /**
     * Creates the route-sequence state and returns it as both interfaces from one owner.
     */
    fun hoist(
        selectedMid: Int,
        routeMidSequence: ImmutableIntArray,
        readerLocationFlow: StateFlow<IAndroidLocation?>,
    ): Pair<IRouteSequenceState, IRouteSequenceDispatcher> {
        val state = RouteSequenceState(
            selectedMid = MutableStateFlow(selectedMid),
            routeMidSequence = MutableStateFlow(routeMidSequence),
            readerLocationFlow = readerLocationFlow,
        )
        // Both halves of the pair are the same object, so dispatcher updates are seen through the
        // state interface.
        return state to state
    }
}
