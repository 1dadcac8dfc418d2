/*
 * Defines the closed set of map screen actions, each carrying only what it needs: a meter id, a
 * style and layer, an on/off flag, a camera position or a safeguard zone. Because the class is
 * sealed, a when over MapAction must handle every subclass, including the object actions declared
 * in their own files in this package.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.MapLayerOption
import com.norvezo.domain.MapStyleOption
import com.norvezo.domain.SafeguardZone

import org.maplibre.android.camera.CameraPosition

sealed class MapAction {
    data class OpenInfoWindow(val mid: Int) : MapAction()
    data class MapMeterClicked(val mid: Int) : MapAction()
    data class ChangeActiveStyle(val style: MapStyleOption) : MapAction()
    data class ChangeLayerVisibility(
        val style: MapStyleOption,
        val layer: MapLayerOption,
        val visible: Boolean
    ) : MapAction()
    data class ToggleSpiderify(val enabled: Boolean) : MapAction()
    data class ToggleCollectionMethodIcons(val enabled: Boolean) : MapAction()
    data class SaveCameraPosition(val cameraPosition: CameraPosition) : MapAction()
    data class ShowSafeguardZoneInfo(val zone: SafeguardZone) : MapAction()
}
