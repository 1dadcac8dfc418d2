package navigation.overlay

import org.maplibre.android.maps.Style

class LayerSpec(
    val sourceId: String,
    val layerId: String,
    val order: Int,
    private val init: (Style, LayerSpec, String, AssetJsonBuilder) -> Any
) {
    /**
     * afterItem is passed on as the id the new layer goes below.
     */
    fun initialise(style: Style, afterItem: String, state: AssetJsonBuilder) {
        init.invoke(style, this, afterItem, state)
    }
}
