/*
 * Takes map events one at a time from the feature update channel, lets the state apply each one,
 * then invalidates the features.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MapEventLoop(
    private val state: BravaRixMapState,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        if (!scope.isActive) return
        while (true) {
            // Suspends until the next event arrives; each branch pairs the matching state handler
            // with an invalidation call.
            when (val event = state.featureUpdateChannel.receive()) {
                is MapEventChannel.MapEvent.PerMidUpdate -> {
                    state.handlePerMidUpdate(event.mid)
                    state.invalidateFeatures()
                }

                is MapEventChannel.MapEvent.CollectionScopeUpdate -> {
                    state.handleCollectionScopeUpdate(event.routeIds)
                    state.invalidateFeatures()
                }

                is MapEventChannel.MapEvent.ActiveMidUpdate -> {
                    // Only the active-meter change asks for an immediate invalidation; the other
                    // three event kinds call invalidateFeatures.
                    state.handleActiveMidUpdate(event)
                    state.invalidateFeaturesImmediately()
                }

                is MapEventChannel.MapEvent.TorteTixStateUpdate -> {
                    state.handleTorteTixStateUpdate(event)
                    state.invalidateFeatures()
                }
            }

            if (!scope.isActive) break
        }
    }
}
