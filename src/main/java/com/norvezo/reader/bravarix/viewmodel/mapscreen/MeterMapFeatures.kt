/*
 * Copies a meter's map data onto a MapLibre GeoJSON feature as named properties for the map to
 * read.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.geojson.Feature
import app.model.MeterMapItemData

fun Feature.updateFromMeterMapData(
    data: MeterMapItemData,
    activeMid: Int,
    displayMeterMarker: Boolean,
){
    addNumberProperty("mid", data.mid)
    // Only the feature whose mid matches activeMid gets true.
    addBooleanProperty("is-active-meter", data.mid == activeMid)
    addBooleanProperty("display-meter-marker", displayMeterMarker)

    addNumberProperty("read-status", data.readStatusId)
    addStringProperty("meter-type", data.meterMapIcon.name)
}
