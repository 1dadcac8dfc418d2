/*
 * Points a MapLibre camera at the place a CameraRequest asks for. It can either animate there or
 * jump there at once. When the request has no position, both paths target
 * MapBoxViewModel.meanMeterLocation(). Starting an animation sets isCameraAnimating, and this
 * class never clears it. The controller and the request are both handed to the animation listener.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.slf4j.LoggerFactory

class MapCameraController() : BaseObservable() {
    var isCameraAnimating: Boolean = false

    fun animateCameraTo(map: MapLibreMap?, request: CameraRequest? = null) {
        // A null map or request makes the call do nothing.
        if (map == null || request == null) return
        isCameraAnimating = true
        val target = request.latLng ?: MapBoxViewModel.meanMeterLocation()
        val builder = CameraPosition.Builder().target(LatLng(target))
        // Only the fields the request sets are applied to the builder.
        request.zoom?.let {
            builder.zoom(it)
        }
        request.tilt?.let {
            builder.tilt(it)
        }
        request.bearing?.let {
            builder.bearing(it)
        }
        val cameraPositionUpdate = CameraUpdateFactory.newCameraPosition(builder.build())
        map.animateCamera(cameraPositionUpdate,
            request.animationDuration ?: 1000,
            CameraAnimationListener(this, request))
    }

    fun moveCameraTo(map: MapLibreMap?, request: CameraRequest? = null) {
        if (map == null || request == null) return
        logger.debug("Moving camera to $request")
        var latLng = request.latLng
        // Missing zoom, tilt and bearing keep the map's current values.
        var zoom = request.zoom ?: map.cameraPosition.zoom
        if (latLng == null) {
            latLng = MapBoxViewModel.meanMeterLocation()
            // With no position given, zoom is forced to 12.0 even if the request set one.
            zoom = 12.0
        }
        val builder = CameraPosition.Builder()
            .target(latLng)
            .zoom(zoom)
            .tilt(request.tilt ?: map.cameraPosition.tilt)
            .bearing(request.bearing ?: map.cameraPosition.bearing)
        // Assigning cameraPosition jumps with no animation and leaves isCameraAnimating unchanged.
        map.cameraPosition = builder.build()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(MapCameraController::class.java)
    }
}
