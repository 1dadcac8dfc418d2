package com.norvezo.reader.driveby.ui

import android.graphics.PointF
import com.norvezo.reader.driveby.mvvm.MapSelection
import org.maplibre.android.annotations.Marker
import org.maplibre.android.maps.MapLibreMap

// Listener that reacts to a click on a map annotation marker: clears the selection and the annotations,
// then handles the click as a map click at the last touch position.
class MapBoxMarkerClickListener(val fragment: MapBoxFragment) : MapLibreMap.OnMarkerClickListener {
    /**
     * Clears the selection and annotations first, so the map click below starts from an empty
     * selection.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val viewModel = fragment.mapBoxViewModel
        if (viewModel.isMapViewReady) {
            viewModel.mapSelection = MapSelection.getEmpty()
            viewModel.mapboxMap?.removeAnnotations()
            // If the map or its projection is gone, this returns without forwarding the click, but
            // the clearing above has already happened.
            fragment.onMapClick(viewModel.mapboxMap?.projection?.fromScreenLocation(PointF(fragment.lastTouchX, fragment.lastTouchY)) ?: return false)
        }
        // Returning false leaves the click unconsumed, so the map's own marker handling still
        // runs.
        return false
    }
}
