package app.callbacks2

import org.maplibre.android.maps.Style

/**
 * Encapsulates the logic that should take place and the time the map style is ready (ie style
 * is fully loaded and ready to be interrogated or modified).
 *
 * For use mainly with @see [org.maplibre.android.maps.MapLibreMap] and [Style.OnStyleLoaded]
 */
internal class StyleLoadedListener(private val callback: (Style) -> Unit): Style.OnStyleLoaded {

    /**
     * The loaded style goes straight to the callback, with no checks added.
     */
    override fun onStyleLoaded(style: Style) = callback.invoke(style)
}
