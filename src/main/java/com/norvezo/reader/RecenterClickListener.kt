/*
 * On click, switches an activated location component to compass-tracking camera mode and hides the
 * recenter button.
 */
package com.norvezo.reader

import android.view.View
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.maps.MapLibreMap

class RecenterClickListener(private val map: MapLibreMap, private val activity: MapActivity)
    : View.OnClickListener {
    override fun onClick(v : View) {
        with (MapActivity.Companion) {
            with (map) {
                // If the component is not activated, the camera mode is left alone, but the button
                // is still hidden.
                if (locationComponent.isLocationComponentActivated &&
                    locationComponent.cameraMode != CameraMode.TRACKING_COMPASS) {
                    locationComponent.cameraMode = CameraMode.TRACKING_COMPASS
                }
                activity.binding.recenterBtn?.hide()
            }
        }
    }
}
