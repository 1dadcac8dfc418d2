/*
 * Style-loaded callback that shows or hides one layer by id through its visibility property. A
 * layer missing from the style is skipped without error, and any exception is passed to
 * CrashHandler and then rethrown.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.CrashHandler
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.visibility

class LayerVisibilityStyleListener(
    val visible: Boolean,
    val layerId: String,
) : Style.OnStyleLoaded {
  override fun onStyleLoaded(style: Style) {
    try {
      val visibilityValue: String = if (visible) Property.VISIBLE else Property.NONE
      val layer: Layer? = style.getLayer(layerId)
      layer?.setProperties(visibility(visibilityValue))
    } catch (e: Exception) {
      CrashHandler.uncaughtExceptionInvokedFromJni(e)
      throw e
    }
  }
}
