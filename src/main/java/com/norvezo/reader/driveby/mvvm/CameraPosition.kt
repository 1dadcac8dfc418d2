/*
 * Immutable bundle of optional camera settings plus a Boolean callback; every field defaults to
 * null.
 */
package com.norvezo.reader.driveby.mvvm

import com.mapbox.mapboxsdk.geometry.LatLng

data class CameraPosition(
    val latLng: LatLng? = null,
    val animationDuration: Int? = null,
    val zoom: Double? = null,
    val tilt: Double? = null,
    val bearing: Double? = null,
    val callback: ((Boolean) -> Unit)? = null
)
