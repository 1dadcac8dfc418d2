/*
 * Collects a flow of device locations and writes the distance to a fixed meter position into the
 * view model's distanceToMeter state.
 */
package com.norvezo.syvivik.viewmodel

import android.location.Location
import com.norvezo.domain.LatLon
import com.norvezo.domain.getDistance
import kotlinx.coroutines.flow.FlowCollector

// Updates the distance to the meter whenever the current location changes
class LocateMeterDistanceCollector(
    private val viewModel: LocateMeterViewModel,
    private val meterLatLon: LatLon
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // A null location clears the distance; otherwise both points go to getDistance in
        // longitude-then-latitude order.
        viewModel.distanceToMeter.value =
            if (value == null) null else getDistance(
                value.longitude,
                value.latitude,
                this.meterLatLon.lon,
                this.meterLatLon.lat
            )
    }
}
