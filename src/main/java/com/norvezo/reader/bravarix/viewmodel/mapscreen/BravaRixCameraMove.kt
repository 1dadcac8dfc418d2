package com.norvezo.reader.bravarix.viewmodel.mapscreen

import ha.d_2
import org.maplibre.android.maps.MapLibreMap

class BravaRixCameraMove(
    private val state: MapScreenEffect,
) : (MapLibreMap) -> Unit {
    override fun invoke(map: MapLibreMap) {
        map.moveCamera(
            d_2.newCameraPosition(
                (state as MapScreenEffect.UpdateMapCamera).cameraPosition,
            ),
        )
    }
}
