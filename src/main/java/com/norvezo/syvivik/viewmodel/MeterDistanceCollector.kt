/*
 * Turns each emitted device location into its distance from one fixed meter position on the view
 * model, and a null location clears the distance rather than keeping the last one.
 */
package com.norvezo.syvivik.viewmodel

import android.location.Location
import com.norvezo.domain.LatLon
import com.norvezo.domain.getDistance
import kotlinx.coroutines.flow.FlowCollector

internal class MeterDistanceCollector(
    private val viewModel: LocateMeterViewModel,
    private val latLon: LatLon,
) : FlowCollector<Location?> {

    override suspend fun emit(location: Location?) {
        if (location == null) {
            viewModel.distanceToMeter.value = null
        } else {
            // getDistance is passed longitude before latitude for both points.
            viewModel.distanceToMeter.value = getDistance(
                location.longitude,
                location.latitude,
                latLon.lon,
                latLon.lat,
            )
        }
    }
}
