/*
 * Reports at most once per driving spell whether the camera should zoom out to drivingZoom. A
 * finite speed that isDriveByVehicleMoving rejects re-arms it.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.reader.driveby.mvvm.DriveByMotionUtils.isDriveByVehicleMoving

internal class DriveByZoomGate(private val settings: DriveBySettings) {
    private var hasZoomedOut = false

    fun onVehicleSpeedChanged(speedKph: Float) {
        if (speedKph.isFinite() && !isDriveByVehicleMoving(speedKph, settings.drivingSpeedThresholdKph)) {
            hasZoomedOut = false
        }
    }

    fun shouldZoomOut(speedKph: Float, hasCentered: Boolean, cameraZoom: Double?): Boolean {
        onVehicleSpeedChanged(speedKph)
        if (!isDriveByVehicleMoving(speedKph, settings.drivingSpeedThresholdKph) || !hasCentered || hasZoomedOut) {
            return false
        }
        // Without a known camera zoom, leave the zoom-out pending for a later call
        val zoom = cameraZoom ?: return false
        // The latch is set even when zoom is already at or below drivingZoom, so nothing more
        // fires until a stop re-arms it.
        hasZoomedOut = true
        return zoom > settings.drivingZoom
    }
}
