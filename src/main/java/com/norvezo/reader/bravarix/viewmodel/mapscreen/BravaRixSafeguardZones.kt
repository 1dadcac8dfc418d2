package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.maps.Style
import org.maplibre.geojson.FeatureCollection

// Applies the safeguard zone polygons to the map style.
class BravaRixSafeguardZones(
    private val zones: FeatureCollection
) : (Style) -> Unit {
    override fun invoke(p1: Style) {
        // Every call reapplies the same zone collection given at construction.
        applySafeguardZones(p1, zones)
    }
}
