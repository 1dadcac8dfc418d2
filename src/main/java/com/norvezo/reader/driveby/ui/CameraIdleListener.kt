/*
 * Forwards MapLibre camera-idle events to the fragment's view model along with the fragment's map
 * view, and does nothing while that view is null.
 */
package com.norvezo.reader.driveby.ui

import org.maplibre.android.maps.MapLibreMap

public class CameraIdleListener(
    val fragment: MapBoxFragment
) : MapLibreMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        val mapView = fragment.mapView
        if (mapView != null) {
            fragment.mapBoxViewModel.cameraIsIdle(mapView)
        }
    }
}
