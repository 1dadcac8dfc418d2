/*
 * Acts as a style callback that hands the same zones collection to applySafeguardZones for each
 * Style it receives.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.maps.Style
import org.maplibre.geojson.FeatureCollection

internal class SafeguardZonesApplier(private val zones: FeatureCollection) : (Style) -> Unit {
    override fun invoke(style: Style) {
        style.applySafeguardZones(zones)
    }
}
