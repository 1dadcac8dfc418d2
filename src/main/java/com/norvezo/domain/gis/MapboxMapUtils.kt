/*
 * Installs a map click listener that turns each tap into a square screen-space query against one
 * layer and passes whatever features it finds to a callback.
 */
package com.norvezo.domain.gis

import android.graphics.RectF
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

object MapboxMapUtils {

    // Reports the features of the given layer rendered within tolerance pixels of each map click.
    fun MapLibreMap.handleOnClickMapFeatures(
        tolerance: Int = 20,
        withinLayerId: String,
        onFeatureRenderedAtClickLocation: (List<Feature>) -> Unit
    ) {
        addOnMapClickListener(
            object : MapLibreMap.OnMapClickListener {
                override fun onMapClick(point: LatLng): Boolean {
                    val screenPoint = projection.toScreenLocation(point)
                    // The box reaches tolerance pixels out from the tap on every side, so the
                    // default of 20 gives a 40 by 40 pixel square centred on the touch point.
                    val area = RectF(
                        screenPoint.x - tolerance,
                        screenPoint.y - tolerance,
                        screenPoint.x + tolerance,
                        screenPoint.y + tolerance
                    )
                    // A null result becomes an empty list, so the callback runs on every tap,
                    // including taps that hit no feature.
                    val renderedFeatures = queryRenderedFeatures(area, withinLayerId) ?: emptyList()
                    onFeatureRenderedAtClickLocation.invoke(
                        renderedFeatures
                    )
                    // Returning true marks the click as consumed.
                    return true
                }
            }
        )
    }
}
