package com.norvezo.reader.bravarix.viewmodel.mapscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Checks every 200 ms and acts only while bravaRixMapEffects has a subscriber, so the flag stays set
 * until one appears.
 */
internal suspend fun BravaRixMapState.pollFeatureInvalidation(scope: CoroutineScope) {
    while (scope.isActive) {
        delay(200)
        if (featuresInvalidated && scope.isActive && bravaRixMapEffects.subscriptionCount.value > 0) {
            featuresInvalidated = false
            invalidateFeaturesImmediately()
        }
    }
}
