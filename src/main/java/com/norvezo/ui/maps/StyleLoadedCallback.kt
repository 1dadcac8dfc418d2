/*
 * Finishes map setup once the requested style has loaded. It activates the location component,
 * hides attribution and logo, and positions the camera. It then publishes the map to the
 * reference, configures location tracking, runs onReady and resumes the waiting coroutine.
 * trackUser chooses between two setups: true restores the full saved camera from preferences and
 * leaves the camera free, marking the map off-centre; false keeps the current target, applies the
 * zoom argument and makes the camera follow the user with the compass.
 */
package com.norvezo.ui.maps

import android.content.Context
import com.norvezo.domain.MapPreferences
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

internal class StyleLoadedCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val mapboxMap: MapLibreMap,
    private val context: Context,
    private val trackUser: Boolean,
    private val preferences: MapPreferences,
    private val mapboxMapReference: MapboxMapReference,
    private val zoom: Double,
    private val onReady: (() -> Unit)?,
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when {
            continuation.isActive -> {
                // Activation needs the loaded Style, which is why it happens here rather than in
                // MapReadyCallback. The application context is used so the component doesn't keep
                // a shorter-lived context.
                mapboxMap.locationComponent
                    .activateLocationComponent(
                        LocationComponentActivationOptions.Builder(context.applicationContext, style)
                            .build()
                    )
                with(mapboxMap.uiSettings) {
                    isAttributionEnabled = false
                    isLogoEnabled = false
                }
                when {
                    trackUser -> {
                        mapboxMap.cameraPosition =
                            CameraPosition.Builder()
                                .target(LatLng(preferences.lat, preferences.lng))
                                .zoom(preferences.zoom)
                                .tilt(preferences.tilt)
                                .bearing(preferences.bearing)
                                .build()
                    }
                }
                // The map is published before the location modes are set, so it is already
                // reachable through the reference by the time onReady runs.
                mapboxMapReference.setMapboxMap(mapboxMap)

                when {
                    trackUser -> {
                        // With CameraMode.NONE the camera stays on the saved position instead of
                        // jumping to the user, and setOffCentre(true) records that.
                        mapboxMap.locationComponent.cameraMode = CameraMode.NONE
                        mapboxMap.locationComponent.renderMode = RenderMode.COMPASS
                        mapboxMap.locationComponent.isLocationComponentEnabled = true
                        mapboxMapReference.setOffCentre(true)
                    }
                    else -> {
                        // For example, with trackUser false and zoom 14.0, the camera keeps its
                        // current target and uses zoom 14.0 and preferences.tilt.
                        // preferences.zoom, lat, lng and bearing are not used.
                        mapboxMap.cameraPosition =
                            CameraPosition.Builder()
                                .target(mapboxMap.cameraPosition.target)
                                .zoom(zoom)
                                .tilt(preferences.tilt)
                                .build()
                        mapboxMap.locationComponent.cameraMode = CameraMode.TRACKING_COMPASS
                        mapboxMap.locationComponent.renderMode = RenderMode.COMPASS
                        mapboxMap.locationComponent.isLocationComponentEnabled = true
                    }
                }

                onReady?.invoke()

                // Checked again because the setup above and onReady run after the first check, and
                // the continuation may have been cancelled in the meantime.
                if (continuation.isActive) {
                    continuation.resume(Unit, QuietCancelHandler)
                }
            }
        }
    }
}
