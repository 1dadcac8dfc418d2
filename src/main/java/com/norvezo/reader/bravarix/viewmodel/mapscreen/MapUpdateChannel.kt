/*
 * Queues map updates in an unbounded coroutine channel: per-meter changes, active meter switches,
 * route scope and TorteTix state. send and trySend enqueue, and receive suspends until the next
 * update, taking updates in the order they were sent.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.domain.system.TorteTixState

import kotlinx.coroutines.channels.Channel

class MapUpdateChannel {
    /**
     * With unlimited capacity, send never suspends and trySend fails only once the channel is
     * closed.
     */
    private val updates: Channel<MapUpdate> = Channel(Channel.UNLIMITED)

    sealed class MapUpdate {
        data class PerMidUpdate(val mid: Int) : MapUpdate()

        data class ActiveMidUpdate(val oldMid: Int, val newMid: Int) : MapUpdate()
        data class CollectionScopeUpdate(val routeIds: ImmutableRouteItemIdArray) : MapUpdate()

        data class TorteTixStateUpdate(val state: TorteTixState) : MapUpdate()
    }

    suspend fun send(message: MapUpdate) = updates.send(message)

    suspend fun receive(): MapUpdate = updates.receive()

    fun trySend(message: MapUpdate): Boolean = updates.trySend(message).isSuccess
}
