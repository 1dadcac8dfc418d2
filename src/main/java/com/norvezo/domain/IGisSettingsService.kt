package com.norvezo.domain

import android.location.Location
import kotlinx.coroutines.flow.StateFlow

/**
 * Abstraction for GIS/map-related operations.
 */
interface IGisSettingsService {
    /**
     * Being a StateFlow, it always holds a current Location for new collectors.
     */
    val locationFlow: StateFlow<Location?>
    /**
     * Returns immediately and never null, unlike the suspending settings calls.
     */
    fun pollCurrentLocation(): Location?

    // Map style and layer settings operations
    suspend fun currentMapSettings(): MapSettings
    suspend fun changeLayerVisibility(style: MapStyleOption, layer: MapLayerOption, visible: Boolean)
    suspend fun changeActiveStyle(style: MapStyleOption)

    // Map preferences operations
    suspend fun getMapPreferences(): MapPreferences
    suspend fun saveMapPreferences(preferences: MapPreferences)
}
