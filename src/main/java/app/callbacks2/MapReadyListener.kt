package app.callbacks2

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

/**
 * Encapsulates the logic that should take place and the time the map is ready (ie the map
 * style is fully loaded and ready to be interrogated or modified).
 *
 * For use mainly with @see [org.maplibre.android.maps.MapView] and [OnMapReadyCallback]
 */
internal class MapReadyListener(private val callback: (Style) -> Unit): OnMapReadyCallback  {

    /**
     * getStyle calls back only once the style has loaded, so the callback receives the Style, not
     * the map.
     */
    override fun onMapReady(map: MapLibreMap) = map.getStyle(StyleLoadedListener(callback))
}
