/*
 * Stores the updated map preferences through the settings service, and only after the save returns
 * invalidates the features immediately.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.MapPreferences

class SpiderifyPreferencesSaver(
    private val state: BravaRixMapState,
    private val updatedPreferences: MapPreferences,
) {
    suspend fun run() {
        state.gisSettingsService.saveMapPreferences(updatedPreferences)
        state.invalidateFeaturesImmediately()
    }
}
