/*
 * Stores each reported location and its feature list in the caller's ordered map; a repeated
 * location replaces its earlier entry.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Feature

class LatLngFeatureCollector(
    private val points: LinkedHashMap<LatLng, List<Feature>>,
) : (LatLng, List<Feature>) -> Unit {

    override fun invoke(latLng: LatLng, listOfFirstFeature: List<Feature>) {
        points[latLng] = listOfFirstFeature
    }
}
