/*
 * Callback that records each point's feature list in the shared LinkedHashMap; a repeated point
 * replaces its list but keeps its first position.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Feature

class LatLngFeatureListCollector(
    val pointFeatures: LinkedHashMap<LatLng, List<Feature>>,
) : (LatLng, List<Feature>) -> Unit {
  override fun invoke(point: LatLng, listOfFirstFeature: List<Feature>) {
    pointFeatures.put(point, listOfFirstFeature)
  }
}
