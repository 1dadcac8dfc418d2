/*
 * Suspends for 100 ms without blocking the thread, then renders the meter icons on the map.
 */
package com.norvezo.reader.driveby.mvvm

import kotlinx.coroutines.delay
import org.maplibre.android.maps.MapLibreMap

suspend fun MapBoxViewModel.renderMeterIconsAfterDelay(mapboxMap: MapLibreMap) {
    delay(100L)
    renderMeterIcons(mapboxMap)
}
