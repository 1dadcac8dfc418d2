package app.callbacks2

import org.maplibre.android.maps.Style

/**
 * Encapsulate the layer and its source ids and the function that gets called to set it up
 * (the function is applied through [initialise])
 */
internal class LayerSpec(val sourceId: String, val layerId: String, val order: Int, private val init: (Style, LayerSpec, String, RenderIntention) -> Unit) {
    /**
     * afterItem is passed on as the id the layer is placed below.
     */
    fun initialise(style: Style, afterItem: String, state: RenderIntention) {
        init(style, this, afterItem, state)
    }
}
