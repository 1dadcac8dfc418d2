/*
 * Waits for the map, then requests its style and hands the loaded style to the given callback.
 */
package navigation.overlay

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

class MapReadyListener(
    private val styleCallback: (Style) -> Unit,
) : OnMapReadyCallback {
    override fun onMapReady(map: MapLibreMap) {
        map.getStyle(StyleLoadedListener(styleCallback, 0))
    }
}
