/*
 * Turns each RenderIntention into changes on the map style of the intention's view. Every branch
 * waits through getMapAsync and MapReadyListener, which goes on to getStyle and
 * StyleLoadedListener. So the lambdas named map actually receive a loaded Style. A refresh adds
 * each LayerSpec of the configuration and updates the background line. A removal drops every
 * spec's layer and source, a line configuration passes new properties to the registry's box, and
 * every other intention goes to layerStore.
 */
package app.callbacks2

import android.graphics.Color
import com.norvezo.reader.driveby.ui.FenteTecConstants
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyValue
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NavigationLayerRenderer {

    internal val layerStore = ConfigProfile()
    private val sourceStore = EventSourceTypeListToken()
    private val registry = BackgroundLineRenderer()

    // point layers of the map, the navigation layers are placed below the first one present
    private val layerIds: Array<String> = arrayOf(
        FenteTecConstants.LAYER_ID_CLUSTER,
        FenteTecConstants.LAYER_ID_UNCLUSTERED_POINTS,
        FenteTecConstants.LAYER_ID_READING_SUCCESS,
        FenteTecConstants.LAYER_ID_READING_ALARM,
        FenteTecConstants.LAYER_ID_READING_ENCRYPTED,
        FenteTecConstants.LAYER_ID_READING_FAILURE,
        FenteTecConstants.LAYER_ID_READING_SKIP_RETAIN
    )

    /**
     * Applies the given intention to the navigation layers of the intention's map view.
     */
    fun render(state: RenderIntention) = when (state) {
        is RenderIntention.RefreshAllIntention -> {
            log.info("Refreshing / Creating navigation layers on map")
            state.view.getMapAsync(MapReadyListener { map ->
                val firstSymbolId = layerIds.firstOrNull { id: String -> map.getLayer(id) != null }
                // each layer is added below the first point layer found on the map
                state.mapConfig.mapLayerConfiguration.fields.forEach {
                    // At least one id in layerIds must already be a layer of the style, or the !!
                    // throws before any layer is added. Each spec goes directly below that same
                    // layer, so later specs sit above earlier ones. With the set's field order,
                    // the arrow head ends up on top and the background line lowest.
                    it.initialise(map, firstSymbolId!!, state)
                }
            })
            // This runs in its own map-ready callback, and if registry.box returns null no update
            // takes place.
            state.view.getMapAsync(MapReadyListener { _ ->
                registry.box(state.view)?.update(state.mapConfig.backgroundLineStyle)
            })
        }
        is RenderIntention.RemoveEverythingIntention -> {
            log.info("Removing all navigation layers from map")
            state.view.getMapAsync(MapReadyListener { removeLayers(it, state) })
        }
        is RenderIntention.ConfigureLineIntention ->
            state.view.getMapAsync(MapReadyListener { _ ->
                registry.box(state.view)?.let {
                    // For example, isDashed false and colour "#FF0000" give LINE_DASH_NONE plus a
                    // red lineColor. Color.parseColor throws IllegalArgumentException on a colour
                    // string it cannot parse.
                    val propertyList: MutableList<PropertyValue<*>> = mutableListOf(
                        LINE_DASH_PATTERN.takeIf { state.style.isDashed } ?: LINE_DASH_NONE,
                        lineColor(Expression.color(Color.parseColor(state.style.colour))),
                    )

                    it.update(propertyList.toTypedArray())
                }
            })
        else ->
            state.view.getMapAsync(MapReadyListener { map -> layerStore.update(map, state) })
    }

    companion object {

        /**
         * Inside the companion, javaClass is the companion object's class, so the logger is named
         * after it.
         */
        val log: Logger = LoggerFactory.getLogger(javaClass)

        fun removeLayers(map: Style, intention: RenderIntention) {
            intention.mapConfig.mapLayerConfiguration.run {
                this.fields.forEach { layerSet ->
                    map.removeLayer(layerSet.layerId)
                    // Each layer is removed before its source. Spec pairs that share a source id
                    // pass the same id to removeSource more than once.
                    map.removeSource(layerSet.sourceId)
                }
            }
        }
    }
}
