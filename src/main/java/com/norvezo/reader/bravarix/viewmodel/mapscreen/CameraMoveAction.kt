/*
 * Applies a MapUpdate to a MapLibre map by jumping its camera, without animation, to the update's
 * position.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap

class CameraMoveAction(private val action: MapUpdate) : (MapLibreMap) -> Unit {
    override fun invoke(mapboxMap: MapLibreMap) {
        // The action must be an UpdateMapCamera, or this cast throws.
        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition((action as MapUpdate.UpdateMapCamera).cameraPosition))
    }
}
