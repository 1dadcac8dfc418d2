/*
 * Feeds location fixes into the drive-by view model. A valid fix updates the stored position,
 * bearing and speed, and lets the view model try auto-zoom. After that, the camera is animated to
 * the new position with the fix's bearing, but only when nothing else is steering it. An invalid
 * fix passes NaN as the speed and posts an unreliable GPS warning to the callbacks target, if one
 * is set.
 */
package com.norvezo.reader.driveby.mvvm

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import org.maplibre.android.geometry.LatLng

class MapBoxLocationListener(
    private val viewModel: MapBoxViewModel,
) : LocationListener {

    /**
     * Provider status and enable or disable events are ignored here; only location updates change
     * state.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onLocationChanged(location: Location) {
        val vm = viewModel
        val valid = ReaderLocationManager.isValidLocation(location)
        if (valid) {
            vm.lastGpsLocation = LatLng(location.getLatitude(), location.getLongitude())
            vm.lastBearing = location.getBearing().toDouble()
            vm.lastLocation = location
            // While out of place, keep a copy of the first location seen.
            if (vm.outOfPlace && vm.lastPannedLocation == null) {
                // Location(location) keeps a separate copy instead of holding the same instance
                // that was passed in.
                vm.lastPannedLocation = Location(location)
            }
            vm.onVehicleSpeedChanged(location.getSpeed())
            // The result tells whether auto-zoom already centred the camera; if it did, the follow
            // animation below is skipped.
            val autoCenteredNow = vm.autoZoomForDriving(location)
            // The camera follows only when every one of these holds: the map is not touched or
            // dragged, no auto-centering is running, drive-by is not paused, the map is not out of
            // place, and nothing is selected. If any one fails, the current view is kept.
            if (!autoCenteredNow && !vm.isMapTouchedOrDragged && !vm.isAutoCentering &&
                !vm.driveByPaused && !vm.outOfPlace &&
                vm.mapSelection.selectionType === MapSelectionType.NothingSelected
            ) {
                vm.cameraAnimator.animateCameraTo(
                    vm.mapboxMap,
                    CameraRequest(vm.lastGpsLocation, 750, bearing = vm.lastBearing.toDouble())
                )
            }
        }
        else {
            // NaN is passed instead of a real speed, so an unreliable fix never reports a number.
            vm.onVehicleSpeedChanged(Float.NaN)
            vm.callbacksTarget?.addMessage("Unreliable Gps", ErrorLevel.Warning,
                ResourceUtils.getString(R.string.unreliable_gps_warning), true)
        }
    }
}
