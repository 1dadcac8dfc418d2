/*
 * Applies one step of map setup once a style has loaded, chosen by kind. Kind 0 reads data as a
 * MapStyleItem and matches each map layer's visibility to its settings. Any other kind reads data
 * as a Context and adds the app's own layers. In that path the empty foreground layer is added
 * first and then passed to most of the later calls. The fragment keeps the animators that come
 * back.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import app.map.MapStyleItem
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory

// Style callback, chosen by kind: 0 syncs the layer visibility with a style item,
// any other adds the app's own layers to the style.
class StyleLayersCallback(val fragment: MapBoxFragment, val data: Any, val kind: Int) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                // Show or hide each map layer as the active style's settings say
                (data as MapStyleItem).availableLayers.forEach { layerItem ->
                    try {
                        // If getLayer throws, the return ends the whole sync, so the remaining
                        // items keep their old visibility. A missing (null) layer only logs a
                        // warning, and the sync moves on to the next item.
                        style.getLayer(layerItem.id)
                    } catch (exception: Exception) {
                        fragment.logger.error("Error retrieving map layer on syncing layer id: ${layerItem.id}, quitting: ", exception)
                        return
                    }?.let { layer ->
                        val visibilityDiffers = (layer.visibility.value == Property.VISIBLE) != layerItem.visible
                        if (visibilityDiffers) {
                            layer.setProperties(
                                PropertyFactory.visibility(
                                    if (layerItem.visible) Property.VISIBLE else Property.NONE
                                ))
                        }
                    } ?: run {
                        fragment.logger.warn("Settings layer is not present in map for id: ${layerItem.id}")
                    }
                }
            }

            else -> {
                MapLayerFactory.addEmptyForegroundLayer(style)
                val foregroundLayer = FenteTecConfig.EMPTY_FOREGROUND_LAYER
                fragment.animators = MapLayerFactory.addReadingAnimatorsLayers(style, foregroundLayer)
                val context = data as Context
                MapLayerFactory.addModulesPointsIconsLayer(context, style, foregroundLayer)
                MapLayerFactory.addClusterLayers(context, style, foregroundLayer)
                MapLayerFactory.addDueDateLayers(context, style)
                ReadEventIconLayers.addAllReadEventRelatedIconSymbolLayers(fragment.requireContext(), style, foregroundLayer)
            }
        }
    }
}
