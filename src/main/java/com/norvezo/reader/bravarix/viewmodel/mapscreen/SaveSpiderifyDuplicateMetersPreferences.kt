/*
 * Saves the given preferences through gisSettingsService and invalidates features immediately only
 * after saving returns.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.MapPreferences

internal suspend fun BravaRixMapState.saveSpiderifyDuplicateMetersPreferences(updatedPreferences: MapPreferences) {
    gisSettingsService.saveMapPreferences(updatedPreferences)
    invalidateFeaturesImmediately()
}
