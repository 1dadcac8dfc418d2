package com.norvezo.domain

/**
 * Loading suspends, and load failures are reported through recordSafeguardZoneLoadError.
 */
interface ISafeguardZoneService {
    /**
     * Returns all current known safeguard zones
     */
    suspend fun loadSafeguardZones(): List<SafeguardZone>

    /**
     * Records a failure to load safeguard zones
     */
    fun recordSafeguardZoneLoadError()
}
