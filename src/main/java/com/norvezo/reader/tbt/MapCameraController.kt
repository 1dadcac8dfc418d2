/*
 * Drives the map's location-tracking camera. Each call animates the tilt according to the distance
 * to the next maneuver, and the zoom so that the user and that maneuver are framed together, both
 * over 800 ms.
 */
package com.norvezo.reader.tbt

import android.location.Location
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Point

class MapCameraController(
    val mapboxMap: MapLibreMap
) {

    /**
     * Tilt is stepDistanceRemaining / 5 clamped to 45 to 60. For example, 200 m gives 45, 275 m
     * gives 55 and 400 m gives 60.
     */
    fun updateCamera(location: Location, tripProgress: TripProgress) {
        mapboxMap.let { map ->
            map.locationComponent.tiltWhileTracking(
                (tripProgress.stepDistanceRemaining / 5.0).coerceIn(
                    45.0,
                    60.0
                ), 800
            )
            val maneuverCoordinate: Point? = tripProgress.nextStep()?.maneuver?.locationAsPoint
            val zoom = if (maneuverCoordinate != null) {
                map.getCameraForLatLngBounds(
                    LatLngBounds.Builder()
                        .include(LatLng(location))
                        .include(
                            LatLng(
                                maneuverCoordinate.latitude(),
                                maneuverCoordinate.longitude()
                            )
                        ).build(), intArrayOf(0, 0, 0,0)
                )?.zoom
            } else null

            // When there is no next step, or no fitted camera is returned, the current zoom is
            // kept. Either way the result is clamped to 12 to 16, so a fitted zoom of 17.3 becomes
            // 16.
            map.locationComponent.zoomWhileTracking(
                (zoom ?: map.cameraPosition.zoom).coerceIn(12.0, 16.0),
                800)
        }
    }

    companion object
}
