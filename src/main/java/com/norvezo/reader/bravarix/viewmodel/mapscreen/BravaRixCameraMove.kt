/*
 * Moves a MapLibre map's camera, with no animation, to the position held by an UpdateMapCamera
 * effect.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap

class BravaRixCameraMove(
    private val state: MapScreenEffect,
) : (MapLibreMap) -> Unit {
    override fun invoke(map: MapLibreMap) {
        // The effect is cast on each call, so any other effect type throws ClassCastException
        // here.
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                (state as MapScreenEffect.UpdateMapCamera).cameraPosition,
            ),
        )
    }
}
