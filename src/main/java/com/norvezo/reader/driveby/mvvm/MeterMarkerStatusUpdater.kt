/*
 * Sets a marker status on a meter feature, then passes false for reading in progress to the view
 * model for that meter.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.reader.driveby.utils.MeterMarkerStatus
import org.maplibre.geojson.Feature

class MeterMarkerStatusUpdater(
    private val status: MeterMarkerStatus,
    private val viewModel: MapBoxViewModel
) : (Int, Feature) -> Unit {

    override fun invoke(meterId: Int, feature: Feature) {
        // The status is stored as its ordinal, so reordering MeterMarkerStatus changes the stored
        // icon number.
        feature.addNumberProperty("read_status_icon", status.ordinal)
        viewModel.setReadingInProgress(feature, false, meterId)
    }
}
