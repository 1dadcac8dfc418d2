/*
 * Pairs a source id and layer id with a setup function that adds them to a map style.
 */
package navigation.overlay

import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import org.maplibre.android.maps.Style

class LayerSpec(
    val sourceId: String,
    val layerId: String,
    val order: Int,
    private val init: (Style, LayerSpec, String, BaseMapState) -> Any
) {
    /**
     * Passes this spec to the setup function so it can read the ids; whatever the function returns
     * is discarded.
     */
    fun initialise(style: Style, afterItem: String, state: BaseMapState) {
        init.invoke(style, this, afterItem, state)
    }
}
