/*
 * Describes an optional map camera move in which every field defaults to null, so a caller sets
 * only the target, zoom, tilt, bearing, duration or callback it needs.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.geometry.LatLng

data class CameraMoveRequest(
    val latLng: LatLng? = null,
    val animationDuration: Int? = null,
    val zoom: Double? = null,
    val tilt: Double? = null,
    val bearing: Double? = null,
    val callback: ((Boolean) -> Unit)? = null
) {
    override fun toString(): String =
        "CameraPosition(latLng=$latLng, animationDuration=$animationDuration, zoom=$zoom, tilt=$tilt, bearing=$bearing, callback=$callback)"
}
