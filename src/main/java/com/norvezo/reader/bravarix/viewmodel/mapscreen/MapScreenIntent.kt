/*
 * Sealed hierarchy of map screen intents, covering camera saves, clicks by mid, spiderify
 * toggling, style and layer changes, and safeguard zone info; ResetMapState adds a data-free case.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.MapLayerOption
import com.norvezo.domain.MapStyleOption
import com.norvezo.domain.SafeguardZone
import org.maplibre.android.camera.CameraPosition

sealed class MapScreenIntent {
    data class SaveCameraPosition(
        val cameraPosition: CameraPosition
    ) : MapScreenIntent()

    /**
     * MapMeterClicked and OpenInfoWindow each carry only a mid, matching the mid in the
     * RequestOpenInfoWindow effect.
     */
    data class MapMeterClicked(val mid: Int) : MapScreenIntent()

    data class ToggleSpiderify(
        val enabled: Boolean
    ) : MapScreenIntent()

    data class ChangeActiveStyle(
        val style: MapStyleOption
    ) : MapScreenIntent()

    /**
     * Carries the style together with the layer and the visible flag, so each visibility change
     * names both.
     */
    data class ChangeLayerVisibility(
        val style: MapStyleOption,
        val layer: MapLayerOption,
        val visible: Boolean
    ) : MapScreenIntent()

    data class ShowSafeguardZoneInfo(
        val zone: SafeguardZone
    ) : MapScreenIntent()

    data class OpenInfoWindow(
        val mid: Int
    ) : MapScreenIntent()
}
