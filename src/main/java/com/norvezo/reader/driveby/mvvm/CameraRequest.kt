/*
 * Describes a camera move. Any field left null is filled in by MapCameraController, and the
 * callback receives a Boolean result once an animation ends.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.geometry.LatLng

data class CameraRequest(
    val latLng: LatLng? = null,
    val animationDuration: Int? = null,
    val zoom: Double? = null,
    val tilt: Double? = null,
    val bearing: Double? = null,
    val callback: ((Boolean) -> Unit)? = null
) {
    /**
     * Log lines print this request under the label CameraPosition.
     */
    override fun toString(): String =
        "CameraPosition(latLng=$latLng, animationDuration=$animationDuration, zoom=$zoom, tilt=$tilt, bearing=$bearing, callback=$callback)"
}
