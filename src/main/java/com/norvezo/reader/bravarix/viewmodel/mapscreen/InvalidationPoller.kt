/*
 * Turns the featuresInvalidated flag into one immediate feature invalidation on a fixed tick, and
 * keeps looping until its scope stops being active.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class InvalidationPoller(
    private val state: BravaRixMapState,
    private val scope: CoroutineScope,
) {
    // Every 200 ms, flushes a pending invalidation, but only while the map effects have subscribers.
    suspend fun run() {
        if (!scope.isActive) return
        delay(200L)
        while (true) {
            // With no subscribers the flag stays set, so the pending flush runs on the first tick
            // after one subscribes.
            if (state.featuresInvalidated &&
                scope.isActive &&
                state.bravaRixMapEffects.subscriptionCount.value > 0
            ) {
                state.featuresInvalidated = false
                state.invalidateFeaturesImmediately()
            }
            if (!scope.isActive) break
            delay(200L)
        }
    }
}
