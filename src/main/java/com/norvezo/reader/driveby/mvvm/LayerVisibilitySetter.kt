/*
 * Shows or hides one style layer once the map style has loaded, using the visibility layout
 * property.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.CrashHandler
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.PropertyFactory

class LayerVisibilitySetter(
    private val visible: Boolean,
    private val layerId: String,
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        val visibility = if (visible) "visible" else "none"
        try {
            val layer = style.getLayer(layerId)
            // A layer id not found in the style is skipped without error.
            layer?.setProperties(PropertyFactory.visibility(visibility))
        } catch (e: Exception) {
            // The error goes to the crash handler first and is then rethrown, so the style
            // callback still fails.
            CrashHandler.uncaughtExceptionInvokedFromJni(e)
            throw e
        }
    }
}
