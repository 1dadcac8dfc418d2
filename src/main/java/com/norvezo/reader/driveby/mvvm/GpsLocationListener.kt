/*
 * Turns location updates into map state for the drive-by view. A fix that ReaderLocationManager
 * accepts is stored on the view model as the latest position and bearing, and the camera follows
 * it unless the user is panning or something is selected on the map. A rejected fix only raises an
 * unreliable-GPS warning.
 */
package com.norvezo.reader.driveby.mvvm

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import org.maplibre.android.geometry.LatLng

class GpsLocationListener(private val viewModel: MapBoxViewModel) :
    LocationListener {
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    override fun onLocationChanged(location: Location) {
        val isValidLocation = ReaderLocationManager.isValidLocation(location)
        if (isValidLocation) {
            viewModel.lastGpsLocation =
                LatLng(
                    location.latitude,
                    location.longitude
                )
            // Location.bearing is a Float in degrees; it is widened to Double for the camera
            // request.
            viewModel.lastCalculatedDriveBearing = location.bearing.toDouble()
            // Following stops during manual panning or any selection, so the camera does not pull
            // away from what the user is looking at.
            if (!viewModel.manuallyPanning && viewModel.mapSelection.selectionType == MapSelectionType.NothingSelected) {
                viewModel.cameraAnimator.animateCameraTo(
                    viewModel.mapboxMap,
                    CameraMoveRequest(
                        viewModel.lastGpsLocation,
                        bearing = viewModel.lastCalculatedDriveBearing,
                        animationDuration = 750
                    )
                )
            }
        } else {
            // callbacksTarget is nullable, so with no target attached the warning is silently
            // dropped.
            viewModel.callbacksTarget?.addMessage(
                "Unreliable Gps",
                ErrorLevel.Warning,
                ResourceUtils.getString(R.string.driveby_unreliable_gps),
                true
            )
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
