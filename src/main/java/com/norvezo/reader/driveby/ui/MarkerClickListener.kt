/*
 * Turns marker taps into ordinary map clicks once the map view is ready. It clears the current
 * selection and all annotations, then passes the last touch point through the fragment's map-click
 * handling.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.PointF
import com.norvezo.reader.driveby.mvvm.MapSelection
import org.maplibre.android.annotations.Marker
import org.maplibre.android.maps.MapLibreMap

public class MarkerClickListener(
    val fragment: MapBoxFragment
) : MapLibreMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        if (fragment.mapBoxViewModel.isMapViewReady) {
            fragment.mapBoxViewModel.setMapSelection(MapSelection.empty)
            fragment.mapBoxViewModel.mapboxMap?.removeAnnotations()

            // Treat the marker tap as a map tap at the last touch position
            val latLng = fragment.mapBoxViewModel.mapboxMap?.projection
                ?.fromScreenLocation(PointF(fragment.touchStartX, fragment.touchStartY))

            if (latLng != null) {
                fragment.onMapClick(latLng)
            }
        }
        // Returning false leaves the event unconsumed, so MapLibre's default marker handling still
        // runs.
        return false
    }
}
