/*
 * Shows the map style settings screen in one of two ways: built from a remembered
 * `MapStyleHolder`'s live style, or from parameters the caller already holds.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.norvezo.reader.driveby.mvvm.MapStyleHolder

@Composable
fun GisSettingsRenderer() {
    val handler = remember { MapStyleHolder() }
    val liveData = handler.liveMapStyle.observeAsState()
    val defaultSets = liveData.value
    // Until the live data emits a value, nothing is composed at all.
    if (defaultSets != null) {
        val outState = mutableStateOf(defaultSets)
        DisplayGisSettings(
            MapSettingsParameters.createForSettingsScreen(outState, handler)
        )
    }
}

/**
 * For callers that already hold the parameters; no holder is created or observed.
 */
@Composable
fun GisSettingsRenderer(mapSettingsParameters: MapSettingsParameters) {
    DisplayGisSettings(mapSettingsParameters)
}
