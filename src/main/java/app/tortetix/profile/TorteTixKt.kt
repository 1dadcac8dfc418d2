/*
 * For drive-by, both take values from GetLocationAndRadius built on the radius; otherwise they
 * return their inputs unchanged.
 */
package app.tortetix.profile

import android.location.Location

import com.norvezo.common.utils.GetLocationAndRadius

fun torteTixRadius(radius: Double, isDriveBy: Boolean): Double =
    if (isDriveBy) GetLocationAndRadius(radius).radius.toDouble() else radius

fun torteTixLocation(location: Location?, radius: Double, isDriveBy: Boolean): Location? =
    if (isDriveBy) GetLocationAndRadius(radius).location else location
