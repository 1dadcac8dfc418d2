/*
 * Wraps an unbounded coroutine channel that queues MapEvent values from senders until a receiver
 * takes them; each event is delivered to exactly one receive call, in the order sent.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.ImmutableRouteItemIdArray
import kotlinx.coroutines.channels.Channel

internal class MapEventChannel {

    /**
     * With UNLIMITED capacity, send never waits for space, so senders are not held back by a slow
     * receiver.
     */
    private val events = Channel<MapEvent>(Channel.UNLIMITED)

    suspend fun receive(): MapEvent = events.receive()
    suspend fun send(event: MapEvent) = events.send(event)

    sealed class MapEvent {
        data class PerMidUpdate(val mid: Int) : MapEvent()

        data class CollectionScopeUpdate(val routeIds: ImmutableRouteItemIdArray) : MapEvent()

        data class ActiveMidUpdate(val oldMid: Int, val newMid: Int) : MapEvent()

        data class TorteTixStateUpdate(
            val featureSetUpdate: TorteTixFeatureSetUpdate,
        ) : MapEvent()
    }
}
