package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.reader.bravarix.viewmodel.safeguard.TrackedSafeguardZone

/**
 * ClearEffects, declared separately, is also part of this hierarchy.
 */
sealed class MapEffect {
    data class RequestOpenInfoWindow(val mid: Int) : MapEffect()
    data class UpdateSafeguardZones(val trackedZones: List<TrackedSafeguardZone>) : MapEffect()
}
