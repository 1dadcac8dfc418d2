/*
 * Applies layer changes to a loaded style, chosen by kind. Kind 0 makes each layer listed in a
 * MapStyleItem match its configured visibility. Any other kind builds the overlay layers on top of
 * an empty foreground layer and stores the returned reading animators on the fragment.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import app.map.MapStyleItem
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.PropertyFactory

class StyleLayerSyncListener(
    private val fragment: MapBoxFragment,
    private val value: Any,
    private val kind: Int
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                val logger = fragment.logger
                val mapStyleItem = value as MapStyleItem
                val availableLayers = mapStyleItem.availableLayers
                for (layerConfig in availableLayers) {
                    val currentMapLayer: Layer?
                    try {
                        currentMapLayer = style.getLayer(layerConfig.id)
                    } catch (e: Exception) {
                        // A lookup error stops the whole sync, leaving later layers in the list
                        // unchanged.
                        logger.error("Error retrieving map layer on syncing layer id: ${layerConfig.id}, quitting: ", e)
                        return
                    }
                    if (currentMapLayer == null) {
                        logger.warn("Settings layer is not present in map for id: ${layerConfig.id}")
                    } else {
                        // Any visibility other than visible counts as hidden; a layer at none with
                        // visible true in the config is set to visible, while a matching state
                        // writes nothing.
                        val currentlyVisible = currentMapLayer.visibility.value == "visible"
                        if (currentlyVisible != layerConfig.visible) {
                            val targetVisibility = if (layerConfig.visible) "visible" else "none"
                            currentMapLayer.setProperties(PropertyFactory.visibility(targetVisibility))
                        }
                    }
                }
            }
            else -> {
                val newContext = value as Context
                // The empty foreground layer is added first because the animator, module icon,
                // cluster and read event layers are placed relative to its id.
                MapLayerFactory.addEmptyForegroundLayer(style)
                val layerReferenceId = FenteTecConfig.EMPTY_FOREGROUND_LAYER
                val newAnimators = MapLayerFactory.addReadingAnimatorsLayers(style, layerReferenceId)
                fragment.animators = newAnimators
                MapLayerFactory.addModulesPointsIconsLayer(newContext, style, layerReferenceId)
                MapLayerFactory.addClusterLayers(newContext, style, layerReferenceId)
                MapLayerFactory.addDueDateLayers(newContext, style)
                // This call uses requireContext, which throws IllegalStateException when the
                // fragment is not attached, unlike the passed context used above.
                ReadEventIconLayers.addAllReadEventRelatedIconSymbolLayers(
                    fragment.requireContext(),
                    style,
                    layerReferenceId)
            }
        }
    }
}
