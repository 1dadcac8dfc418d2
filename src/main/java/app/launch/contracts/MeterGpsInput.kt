/*
 * Carries the meter id and optional current position into MeterGpsContract.
 */
package app.launch.contracts

import com.norvezo.domain.LatLon

data class MeterGpsInput(
    val mid: Int,
    val latLon: LatLon?
) {
    override fun toString(): String {
        return "MeterGpsInput(mid=$mid, latLon=$latLon)"
    }
}
