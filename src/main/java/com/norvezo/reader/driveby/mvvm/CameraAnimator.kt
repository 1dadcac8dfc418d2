/*
 * Moves or animates a MapLibre map camera from a request whose null fields fall back to the
 * current camera values or to a default centre. moveCameraTo jumps at once. animateCameraTo runs
 * an animation and keeps isCameraAnimating true until it ends, then reports true on finish or
 * false on cancel to the request callback.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

import org.slf4j.LoggerFactory

class CameraAnimator: BaseObservable() {
    /**
     * Set only by animateCameraTo and its callbacks; moveCameraTo never changes it.
     */
    var isCameraAnimating: Boolean = false

    fun moveCameraTo(mapboxMap: MapLibreMap?, args: CameraRequest? = null) {
        if (mapboxMap == null || args == null) return
        log.debug("Moving camera to $args")

        var target =  args.latLng
        var zoom =  args.zoom ?: mapboxMap.cameraPosition.zoom

        // With no target, the camera centres on MapBoxViewModel.meanMeterLocation at zoom 12, so
        // any requested zoom is dropped.
        if (target == null) {
            target = MapBoxViewModel.meanMeterLocation()
            zoom = 12.0
        }
        CameraPosition.Builder()
            .target(target)
            .zoom(zoom)
            .tilt(args.tilt ?: mapboxMap.cameraPosition.tilt)
            .bearing(args.bearing ?: mapboxMap.cameraPosition.bearing)
            .build()
            .let { mapboxMap.cameraPosition = it }
    }

    fun animateCameraTo(mapboxMap: MapLibreMap?, args: CameraRequest? = null) {
        if (mapboxMap == null || args == null) return

        isCameraAnimating = true
        // Unlike moveCameraTo, a missing target keeps the requested zoom, and null zoom, tilt or
        // bearing are simply not set on the builder.
        val target =  args.latLng ?: MapBoxViewModel.meanMeterLocation()
        CameraPosition.Builder()
            .target(LatLng(target))
            .apply {
                args.zoom?.let {
                    zoom(it)
                }
                args.tilt?.let {
                    tilt(it)
                }
                args.bearing?.let {
                    bearing(it)
                }
            }
            .build()
            .let { CameraUpdateFactory.newCameraPosition(it )}
            .let {
                // The duration defaults to 1000 ms when the request gives none.
                mapboxMap.animateCamera(it, args.animationDuration ?: 1000, object: MapLibreMap.CancelableCallback {
                    override fun onFinish() {
                        isCameraAnimating = false
                        args.callback?.invoke(true)
                    }
                    override fun onCancel() {
                        isCameraAnimating = false
                        args.callback?.invoke(false)
                    }
                })
            }
    }

    companion object {
        private val log = LoggerFactory.getLogger(CameraAnimator::class.java)
    }
}
