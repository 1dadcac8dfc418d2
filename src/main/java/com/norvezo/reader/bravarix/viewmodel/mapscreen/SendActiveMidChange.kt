/*
 * Queues an ActiveMidUpdate with the old and new active mids, then returns newest so that reduce
 * passes it on as the next previous sequence.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.RouteSequenceData

internal suspend fun BravaRixMapState.sendActiveMidChange(
    previousRouteSequence: RouteSequenceData,
    newest: RouteSequenceData,
): RouteSequenceData {
    messageChannel.send(
        MapUpdateChannel.MapUpdate.ActiveMidUpdate(
            oldActiveMid = previousRouteSequence.activeMid,
            newActiveMid = newest.activeMid,
        ),
    )
    return newest
}
