/*
 * Gives an optional centre point and radius for a circular map area.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.geometry.LatLng

data class CircleArea(
    val latLng: LatLng? = null,
    val circleRadius: Double? = null,
)
