package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.RouteSequenceData

class ActiveMidReducer(
    private val state: BravaRixMapState,
) {
    // Reports the change of active meter to the event channel and keeps the latest data.
    suspend fun reduce(
        previous: RouteSequenceData,
        current: RouteSequenceData,
    ): RouteSequenceData {
        state.featureUpdateChannel.send(
            MapEventChannel.MapEvent.ActiveMidUpdate(
                previousActiveMid = previous.activeMid,
                newActiveMid = current.activeMid,
            ),
        )
        // Returning current makes it the next call's previous, so each event pairs consecutive
        // values.
        return current
    }
}
