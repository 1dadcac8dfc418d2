/*
 * Meter id and optional starting position for MeterGpsContract.
 */
package ixlatix

import com.norvezo.domain.LatLon

data class MeterGpsInput(
    val mid : Int,
    val latLon: LatLon?,
)
