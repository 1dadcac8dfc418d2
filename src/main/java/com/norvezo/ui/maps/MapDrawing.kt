/*
 * Adds a bitmap pin at the given coordinates to a Mapbox style, using fixed image, source and
 * layer ids.
 */
package com.norvezo.ui.maps

import android.graphics.Bitmap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

object MapDrawing {
    /**
     * Parameters arrive latitude first, but Point.fromLngLat takes longitude first, so the order
     * is swapped where the point is built.
     */
    fun setupMapWithCustomIcon(style: Style, latitude: Double, longitude: Double, bitmap: Bitmap) {
        val iconId = "custom-icon-id"
        val sourceId = "source-id"
        val layerId = "layer-id"

        style.addImage(iconId, bitmap)

        val symbolLayer = SymbolLayer(layerId, sourceId)
            .withProperties(
                PropertyFactory.iconImage(iconId),
                PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                PropertyFactory.iconAllowOverlap(true)
            )

        val source = GeoJsonSource(
            sourceId,
            Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
        )

        // The source is added before the layer that reads from it through sourceId.
        style.addSource(source)
        style.addLayer(symbolLayer)
    }
}
