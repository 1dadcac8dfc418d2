/*
 * Drains messageChannel one update at a time and passes each kind to its handler before
 * invalidating map features. Active-mid changes call invalidateFeaturesImmediately, while the
 * other kinds call invalidateFeatures.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun BravaRixMapState.processMapUpdates(scope: CoroutineScope) {
    while (scope.isActive) {
        // receive suspends until an update arrives, and the loop checks scope.isActive only
        // between messages.
        when (val update = messageChannel.receive()) {
            is MapUpdateChannel.MapUpdate.PerMidUpdate -> {
                handlePerMidUpdate(update.mid)
                invalidateFeatures()
            }
            is MapUpdateChannel.MapUpdate.CollectionScopeUpdate -> {
                handleCollectionScopeUpdate(update.routeIds)
                invalidateFeatures()
            }
            is MapUpdateChannel.MapUpdate.ActiveMidUpdate -> {
                handleActiveMidUpdate(update)
                invalidateFeaturesImmediately()
            }
            is MapUpdateChannel.MapUpdate.TorteTixStateUpdate -> {
                handleTorteTixStateUpdate(update)
                invalidateFeatures()
            }
        }
    }
}
