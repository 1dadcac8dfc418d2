/*
 * Turns each BaseMapState into changes on the MapLibre style of that state's map view. A full
 * refresh removes all configured layers and adds them again. A removal state only clears them, and
 * an icon state sets the opacity of fixed icon layers. Every other state goes to the background
 * line, tracking line and tracking arrow renderers.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.PropertyFactory
import com.norvezo.reader.driveby.ui.MapConstants
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapviewInstructions {

    private val trackingLine = TrackingLine()
    private val trackingArrow = TrackingArrow()
    private val backgroundLine = BackgroundLine()

    private val targetIconLayers = arrayOf(
            MapConstants.LAYER_ID_CLUSTER,
            MapConstants.LAYER_ID_UNCLUSTERED_POINTS,
            MapConstants.LAYER_ID_READING_SUCCESS,
            MapConstants.LAYER_ID_READING_ALARM,
            MapConstants.LAYER_ID_READING_ENCRYPTED,
            MapConstants.LAYER_ID_READING_FAILURE,
            MapConstants.LAYER_ID_READING_SKIP_RETAIN
    )

    /** Applies the given map state to the style of the state's map view */
    fun render(state: BaseMapState) {
        // The removal callback is queued before the add callback, so layers and sources with the
        // configured ids are cleared before addAll creates them again.
        if (state is BaseMapState.RefreshAll) {
            log.info("Refreshing / Creating navigation layers on map")
            onStyleAsync(state.view) {
                removeAll(it, state)
            }
            onStyleAsync(state.view) {
                addAll(it, state)
                backgroundLine.render(it, state)
                trackingLine.render(it, state)
            }
            return
        }

        if (state is BaseMapState.RemoveEverything) {
            log.info("Removing all navigation layers from map")
            onStyleAsync(state.view) {
                removeAll(it, state)
            }
            return
        }

        if (state is BaseMapState.ConfigureMapIcons) {
            onStyleAsync(state.view) {
                // The safe call skips layers that are not in the style, and the same float is set
                // as icon opacity on each layer that is present.
                targetIconLayers.forEach { id ->
                    it.getLayer(id)?.setProperties(PropertyFactory.iconOpacity(state.message.floatValue))
                }
            }
            return
        }

        // TrackingArrow acts only on UpdateManeuver, so for other states this branch leaves the
        // arrow unchanged.
        onStyleAsync(state.view) {
            backgroundLine.render(it, state)
            trackingLine.render(it, state)
            trackingArrow.render(it, state)
        }
    }

    private fun removeAll(style: Style, state: BaseMapState) {
        // Only the ids in the layer configuration are removed, so other layers in the style are
        // left alone.
        state.mapConfig.mapLayerConfiguration.fields.forEach {
            style.removeLayer(it.layerId)
            style.removeSource(it.sourceId)
        }
    }

    private fun addAll(style: Style, state: BaseMapState.RefreshAll) {
        val fields = state.mapConfig.mapLayerConfiguration.fields
        // Fields stack in list order: with fields A, B and C, A goes above road_label, B goes
        // above A, and C goes above B.
        fields.indices.forEach { index ->
            val displayAbove =
                if (index == 0) "road_label"
                else fields[index-1].layerId

            fields[index].initialise(
                style,
                displayAbove,
                state
            )
        }
    }

    /**
     * The style is only reached once the map is ready and its style has loaded, so thenDo may run
     * after render has already returned.
     */
    private fun onStyleAsync(view: MapView, thenDo: (Style) -> Unit) {
        view.getMapAsync { mapbox ->
            mapbox.getStyle { style ->
                thenDo(style)
            }
        }
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(javaClass)
    }
}
