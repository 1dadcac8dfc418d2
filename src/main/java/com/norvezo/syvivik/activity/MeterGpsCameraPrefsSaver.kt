/*
 * Saves the map camera's tilt through the view model each time the camera stops moving. run
 * reaches the map through the map reference and adds a camera-idle listener. On each idle event,
 * the listener reads the current tilt and passes it to saveMapPreferences.
 */
package com.norvezo.syvivik.activity

import com.norvezo.domain.MapPreferences
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.MapboxMapReference
import kotlinx.coroutines.CoroutineScope
import org.maplibre.android.maps.MapLibreMap

internal class MeterGpsCameraPrefsSaver(
    private val mapboxMapReference: MapboxMapReference,
    private val viewModel: MeterGpsViewModel
) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        mapboxMapReference.applyToMapboxMap { map ->
            registerCameraIdleListener(viewModel, map)
        }
    }

    companion object {
        private fun registerCameraIdleListener(viewModel: MeterGpsViewModel, map: MapLibreMap) {
            map.addOnCameraIdleListener { saveMapPreferencesFromCamera(viewModel, map) }
        }

        private fun saveMapPreferencesFromCamera(viewModel: MeterGpsViewModel, map: MapLibreMap) {
            // Only the camera tilt is read, at the moment the camera goes idle, and put into the
            // preferences.
            val mapPreferences = MapPreferences(tiltAngle = map.cameraPosition.tilt)
            viewModel.saveMapPreferences(mapPreferences)
        }
    }
}
