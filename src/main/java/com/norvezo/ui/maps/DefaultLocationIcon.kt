/*
 * Draws one pin at fixed coordinates onto a Mapbox style. The point is held in a GeoJSON source,
 * and a symbol layer bound to that source shows a pin image from the app's resources, anchored at
 * its bottom edge. The named source and layer are reused when they already exist, so render can
 * run more than once on the same style.
 */
package com.norvezo.ui.maps

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.BitmapUtils
import com.norvezo.ui.R

class DefaultLocationIcon(
    val longitude: Double,
    val latitude: Double,
    val sourceId: String,
    val layerId: String
) : IMapStyleWriter {

    override fun render(style: Style, context: Context) {
        val bitMap = BitmapUtils.getBitmapFromDrawable(
            ContextCompat.getDrawable(context, R.drawable.blue_location_pin)
        )

        // When a source with this sourceId already exists, its point is replaced rather than a
        // second source being added.
        val source = style.getSourceAs(sourceId) as GeoJsonSource?
        if (source == null) {
            style.addSource(
                GeoJsonSource(
                    sourceId,
                    Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
                )
            )
        } else {
            source.setGeoJson(Feature.fromGeometry(Point.fromLngLat(longitude, latitude)))
        }

        // If the drawable cannot be turned into a bitmap, no image or layer is added, and the
        // source stays without a layer that draws it.
        bitMap?.let {
            style.addImage(IMAGE_ID, it)
            // The image is added on every call, but the layer is created only the first time for a
            // given layerId.
            if (style.getLayer(layerId) == null) {
                val layer: SymbolLayer = SymbolLayer(layerId, sourceId)
                    .withProperties(
                        PropertyFactory.iconImage(IMAGE_ID),
                        PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                style.addLayer(layer)
            }
        }
    }

    companion object {
        /**
         * This id is shared by every instance, so all of these pins on one style use the same
         * image entry.
         */
        private const val IMAGE_ID = "tem-default-location-icon-image"
    }
}
