/*
 * Applies an UpdateMeterPins update to a map Style by passing its feature collection, along with
 * the context and pin options, to MeterLocationPinUpdate.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.content.Context
import com.norvezo.domain.gis.MeterLocationPinUpdate
import org.maplibre.android.maps.Style

class MeterPinsStyleAction(
    private val action: MapUpdate,
    private val context: Context,
    private val options: MeterLocationPinUpdate.UpdateMeterPinOptions
) : (Style) -> Unit {
    override fun invoke(style: Style) {
        // The action must be an UpdateMeterPins, or this cast throws a ClassCastException.
        val updateMeterPins = action as MapUpdate.UpdateMeterPins
        MeterLocationPinUpdate.updateMetersOnMap(style, context, options, updateMeterPins.features)
    }
}
