/*
 * Forwards a loaded MapLibre style to the stored callback; both branches of the kind check invoke
 * the same callback.
 */
package navigation.overlay

import org.maplibre.android.maps.Style

class StyleLoadedListener(
    private val callback: (Style) -> Unit,
    private val kind: Int
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> callback.invoke(style)
            else -> callback.invoke(style)
        }
    }
}
