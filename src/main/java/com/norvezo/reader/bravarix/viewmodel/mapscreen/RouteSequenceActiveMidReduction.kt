/*
 * Folds route sequence data pairwise, so each new value is reported against the one before it.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import kotlinx.coroutines.flow.reduce

class RouteSequenceActiveMidReduction(
    private val state: BravaRixMapState,
) {
    suspend fun run() {
        state.routeSequenceData.reduce { previous, current ->
            ActiveMidReducer(state).reduce(previous, current)
        }
    }
}
