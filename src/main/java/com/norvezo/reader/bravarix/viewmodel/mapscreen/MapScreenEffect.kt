/*
 * Sealed hierarchy of map screen effects, so a when over it must cover every case; these cases
 * carry data, and ClearMapEffect adds a data-free one.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.reader.bravarix.viewmodel.safeguard.ZoneBounds
import org.maplibre.android.camera.CameraPosition

sealed class MapScreenEffect {
    data class UpdateMapCamera(
        val cameraPosition: CameraPosition
    ) : MapScreenEffect()

    data class UpdateSafeguardZones(
        val trackedZones: List<ZoneBounds>
    ) : MapScreenEffect()

    data class RequestOpenInfoWindow(
        val mid: Int
    ) : MapScreenEffect()
}
