package com.norvezo.reader.driveby.ui

import org.maplibre.android.maps.MapLibreMap

// Notifies the view model when the map camera stops moving.
class MapBoxCameraIdleListener(val fragment: MapBoxFragment) : MapLibreMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        // Does nothing while the fragment has no map view.
        fragment.mapView?.let { fragment.mapBoxViewModel.cameraIsIdle(it) }
    }
}
