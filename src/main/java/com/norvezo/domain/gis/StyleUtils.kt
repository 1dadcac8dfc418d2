/*
 * Style helpers that add a layer or an image only when its id is absent, so they can be called
 * repeatedly without creating duplicates. Expressions and bitmaps are passed as lambdas and are
 * evaluated only when the item actually has to be created.
 */
package com.norvezo.domain.gis

import android.content.Context
import android.graphics.Bitmap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer

object StyleUtils {

    fun Style.ensureSymbolLayerExists(
        layerId: String,
        sourceId: String,
        iconImage: () -> Expression,
        iconSize: () -> Expression,
        iconFilter: () -> Expression,
        anchor: String? = null,
        offset: Array<Float>? = null
    ) {
        // An existing layer with this id is left untouched, even if the expressions passed now
        // differ.
        if (getLayer(layerId) == null) {
            val symbolLayer = SymbolLayer(layerId, sourceId)
                .withProperties(
                    PropertyFactory.iconImage(iconImage()),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconSize(iconSize()),
                )
            // Anchor and offset are set only when given; otherwise the layer keeps the style
            // defaults.
            anchor?.let { symbolLayer.setProperties(PropertyFactory.iconAnchor(it)) }
            offset?.let { symbolLayer.setProperties(PropertyFactory.iconOffset(it)) }
            // The filter is attached before addLayer, so the layer is never added without it.
            symbolLayer.withFilter(iconFilter())
            addLayer(symbolLayer)
        }
    }

    fun Style.ensureImageExists(imageId: String, bitmapProducer: () -> Bitmap) {
        if (getImage(imageId) == null) {
            addImage(imageId, bitmapProducer())
        }
    }

    fun Style.ensureLocationPinAndIconExists(
        context: Context,
        imageId: String,
        pinDrawableId: Int,
        iconDrawableId: Int
    ) {
        // Only imageId is checked, so a later call with other drawables keeps the first composite
        // bitmap. The pin and icon are combined at 36 dp.
        if (getImage(imageId) == null) {
            addImage(
                imageId, MapPinIconFactory.getPinAndIconBitmap(
                    context, pinDrawableId, iconDrawableId, sizeDp = 36
                )
            )
        }
    }
}
