/*
 * Launches four coroutines in the given scope that keep map markers in step with drive-by updates.
 * Three of them collect channel flows (per-meter status, feature-collection updates and
 * transponder connection status), each buffered with drop-oldest overflow so a slow collector
 * loses old messages instead of stalling. The fourth runs a 500 ms loop that refreshes the map
 * source when refreshes are pending and periodically clears icons stuck in suspended animation.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.model.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

fun observeMarkerStatusChanges(
    coroutineScope: CoroutineScope,
    meterMarkerChannel: DriveByUpdateChannels,
    viewModel: MapBoxViewModel,
) {
    // this observer consumes per-meter status updates and applies each one to the feature of its mid,
    // either right away or after the update's delay, then invalidates the meter markers
    coroutineScope.launch {
        // flowOn puts the consumption and buffering on the main dispatcher, while the collect
        // block runs in this scope's context.
        meterMarkerChannel
            .consumeMessages()
            .cancellable()
            .buffer(10_000, BufferOverflow.DROP_OLDEST)
            .flowOn(Dispatchers.Main)
            .collect { update ->

                when (val feature = viewModel.featureByMid[update.mid]) {
                    // Updates for a mid with no feature are dropped.
                    null -> {
                        // feature not found
                    }
                    else -> {
                        if (update.delaySeconds <= 0) {
                            update.performFeatureUpdate(update.mid, feature)
                            viewModel.invalidateMeterMarkers()
                        }
                        else {
                            // A child coroutine does the waiting so later updates aren't held up;
                            // with delaySeconds 3, the feature fetched now is updated after 3000
                            // ms.
                            launch {
                                delay(update.delaySeconds * 1000L)
                                update.performFeatureUpdate(update.mid, feature)
                                viewModel.invalidateMeterMarkers()
                            }
                        }
                    }
                }
            }
    }

    coroutineScope.launch {
        meterMarkerChannel
            .consumeCollectionMessages()
            .cancellable()
            .buffer(512, BufferOverflow.DROP_OLDEST)
            .flowOn(Dispatchers.Main)
            .collect(FeatureCollectionUpdateCollector(viewModel))
    }

    // Repeated identical transponder statuses reach the collector only once.
    coroutineScope.launch {
        meterMarkerChannel
            .consumeTransponderConnectionMessages()
            .cancellable()
            .buffer(512, BufferOverflow.DROP_OLDEST)
            .flowOn(Dispatchers.Main)
            .distinctUntilChanged()
            .collect(TransponderStatusCollector(viewModel))
    }

    coroutineScope.launch {
        var prevWipeTimer = 0
        // number of 500 ms ticks before suspended animation icons are cleared, growing with the route size
        val wipeThreshold = Route.getUnfilteredRouteItems().routeItemsArray.size * 0.001 + 16
        while (this.isActive) {
            val counter = viewModel.markerRefreshCounter.get()
            if (counter > 0) {
                viewModel.refreshSource()
                // The counter is reset only if no increment arrived during refreshSource;
                // otherwise it stays positive and the next tick refreshes again.
                viewModel.markerRefreshCounter.compareAndSet(counter, 0)
            }
            prevWipeTimer++
            delay(500)

            // For example, 4,000 route items give a threshold of 20 ticks, about 10 seconds
            // between wipes.
            if (prevWipeTimer >= wipeThreshold) {
                viewModel.clearIconsInSuspendedAnimation()
                prevWipeTimer = 0
            }
        }
    }
}
