/*
 * Stores a point's feature list in a shared insertion-ordered map; a repeated point replaces its
 * list but keeps its original position.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Feature

class PointFeaturesPutter(
    private val pointToFeatures: LinkedHashMap<LatLng, List<Feature>>
) : (LatLng, List<Feature>) -> Unit {
    override fun invoke(point: LatLng, features: List<Feature>) {
        pointToFeatures[point] = features
    }
}
