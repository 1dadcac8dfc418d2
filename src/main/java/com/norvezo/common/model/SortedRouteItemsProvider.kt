/*
 * Hands the latest sorted route-item array from a producer to a consumer through a conflated
 * channel, so a slow reader only ever receives the newest array.
 */
package com.norvezo.common.model

import app.db.RouteItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class SortedRouteItemsProvider {
    private val _sortedItemsChannel = Channel<Array<RouteItem>>(Channel.CONFLATED)
    val sortedItemsChannel: ReceiveChannel<Array<RouteItem>> = _sortedItemsChannel

    fun close() {
        _sortedItemsChannel.close()
    }

    fun emitSortedItems(items: Array<RouteItem>) {
        // trySend never suspends; after close it fails and the array is dropped.
        _sortedItemsChannel.trySend(items)
    }
}
