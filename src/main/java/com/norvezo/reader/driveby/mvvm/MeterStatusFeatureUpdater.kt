/*
 * Sets a meter feature's read status icon to a fixed status, then tells the view model that
 * reading is no longer in progress for that meter.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.reader.driveby.utils.MeterMarkerStatus
import org.maplibre.geojson.Feature

class MeterStatusFeatureUpdater(
    private val status: MeterMarkerStatus,
    private val viewModel: MapBoxViewModel,
) : (Int, Feature) -> Unit {

    override fun invoke(meterId: Int, feature: Feature) {
        feature.addNumberProperty("read_status_icon", status.ordinal)
        viewModel.setReadingInProgress(feature, false, meterId)
    }
}
