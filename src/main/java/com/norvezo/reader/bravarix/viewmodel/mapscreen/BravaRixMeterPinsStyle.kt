/*
 * Redraws meter pins and then spider legs on a map style, using the feature collections in the map
 * state.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.content.Context
import com.norvezo.domain.gis.MeterLocationPinUpdate
import org.maplibre.android.maps.Style

class BravaRixMeterPinsStyle(
    private val mapState: BravaRixMapState,
    private val context: Context,
    private val pinOptions: MeterLocationPinUpdate.UpdateMeterPinOptions,
) : (Style) -> Unit {
    override fun invoke(style: Style) {
        // Both collections are read on each call rather than at construction, so one instance
        // draws whatever the state holds when it runs.
        MeterLocationPinUpdate.updateMetersOnMap(
            style,
            context,
            pinOptions,
            mapState.currentMeterFeatureCollection(),
        )
        updateBravaRixSpiderLegs(style, mapState.currentSpiderLegFeatureCollection())
    }
}
