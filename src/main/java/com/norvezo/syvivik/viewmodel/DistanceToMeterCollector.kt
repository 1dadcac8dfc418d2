/*
 * Collects a location flow and writes each fix's distance to one fixed destination into the view
 * model, or null when no fix is available.
 */
package com.norvezo.syvivik.viewmodel

import android.location.Location
import com.norvezo.domain.LatLon
import com.norvezo.domain.getDistance
import kotlinx.coroutines.flow.FlowCollector

class DistanceToMeterCollector(
    private val viewModel: LocateMeterViewModel,
    private val destination: LatLon
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        with(viewModel) {
            if (value == null) {
                distanceToMeter.value = null
            } else {
                // Longitude precedes latitude for both points, with the current fix first.
                distanceToMeter.value = getDistance(
                    value.longitude,
                    value.latitude,
                    destination.lon,
                    destination.lat
                )
            }
        }
    }
}
