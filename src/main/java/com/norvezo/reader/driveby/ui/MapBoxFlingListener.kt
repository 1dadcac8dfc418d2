package com.norvezo.reader.driveby.ui

import org.maplibre.android.maps.MapLibreMap

// Listener that reacts to a fling gesture on the map view.
class MapBoxFlingListener(val fragment: MapBoxFragment) : MapLibreMap.OnFlingListener {
    override fun onFling() {
        // Forwards every fling with no readiness check here.
        fragment.mapBoxViewModel.onFling()
    }
}
