/*
 * Parcelable value identifying a meter by mid, serial, location and map icon, so it can travel
 * through Android bundles.
 */
package com.norvezo.syvivik.domain.validation

import android.os.Parcelable
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeterMapReference(
    val mid: Int,
    val serial: String,
    val location: LatLon,
    val meterMapIcon: MeterMapIcon
) : Parcelable
