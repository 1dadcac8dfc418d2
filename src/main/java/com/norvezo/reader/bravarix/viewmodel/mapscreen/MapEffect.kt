/*
 * Sealed set of map effects: one carries a meter id, one a list of zone bounds.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.reader.bravarix.viewmodel.safeguard.ZoneBounds

sealed class MapEffect {
    data class RequestOpenInfoWindow(val mid: Int) : MapEffect()
    data class UpdateSafeguardZones(val trackedZones: List<ZoneBounds>) : MapEffect()
}
