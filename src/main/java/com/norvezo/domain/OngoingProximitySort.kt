/*
 * Calls a suspend refresh callback on the first non-null location, and again whenever the device
 * moves at least minimumUpdateDistance from where the last refresh happened. collect starts
 * collecting in the given scope. While pause is set, emissions are skipped without updating the
 * stored location.
 */
package com.norvezo.domain

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OngoingProximitySort(private val minimumUpdateDistance: Double, private val locationFlow: StateFlow<Location?>, private val onProximitySortRefresh: suspend () -> Unit) {
    @Volatile
    private var _lastLocation: LatLon? = null
    @Volatile
    var pause = false

    fun collect(throttledMillis: Long, parentScope: CoroutineScope) {
        parentScope.launch {
            locationFlow.collect { location: Location? ->
                if (!pause && location != null) {
                    val lastLocation = _lastLocation
                    // Refresh on the first fix, or once the device has moved far enough
                    if (lastLocation == null || getDistance(lastLocation.lon, lastLocation.lat, location.longitude, location.latitude) >= minimumUpdateDistance) {
                        _lastLocation = LatLon(location.latitude, location.longitude)
                        onProximitySortRefresh()
                    }
                }
                // The delay runs even for skipped emissions. StateFlow conflates values during the
                // delay, so only the newest location is handled next.
                delay(throttledMillis)
            }
        }
    }

    fun pause() { pause = true }
    fun unpause() { pause = false }
}
