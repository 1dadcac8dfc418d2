/*
 * Bundles the state and callbacks a map-settings UI needs, built by one of two factories: one for
 * a map screen with a bottom sheet, one for a standalone settings screen. Both send style and
 * layer choices to MapStyleHolder.onGisSettingsChange as MapSelection requests rather than
 * changing settings directly. The factories differ in what closing does, which logger records
 * errors and whether a close button is shown.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import app.map.MapLayerItem
import app.map.MapSelection
import app.map.MapStyleItem
import com.norvezo.reader.driveby.mvvm.MapStyleHolder
import com.norvezo.reader.gis.GisSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger

/**
 * The private constructor forces every instance to come from the companion factories.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MapSettingsParameters private constructor(
    val settingsState: State<GisSettings>,
    val onStyleChanged: (MapStyleItem) -> Unit,
    val onLayerChanged: (MapLayerItem) -> Unit,
    val onClose: () -> Unit,
    val onError: (Throwable) -> Unit,
    val showCloseButton: Boolean,
) {
    companion object {
        /**
         * Used only by createForSettingsScreen; createForComposable's own log parameter shadows
         * this logger inside that factory.
         */
        private val log: Logger = org.slf4j.LoggerFactory.getLogger(MapSettingsParameters::class.java)

        private fun requestStyle(mapStyleRepo: MapStyleHolder, style: MapStyleItem) {
            mapStyleRepo.onGisSettingsChange(MapSelection.StyleRequested(style))
        }

        // Requests the opposite of the layer's current visibility, within the style active at
        // call time.
        private fun toggleLayer(settingsState: State<GisSettings>, mapStyleRepo: MapStyleHolder, layer: MapLayerItem) {
            // The new visibility is the negation of the passed item's flag; for example, an item
            // with visible=true requests false.
            mapStyleRepo.onGisSettingsChange(MapSelection.LayerSelection(settingsState.value.activeStyle, layer, !layer.visible))
        }
        /**
         * Closing runs in coroutineScope because partialExpand suspends.
         */
        fun createForComposable(
            log: Logger,
            coroutineScope: CoroutineScope,
            settingsState: State<GisSettings>,
            bottomSheetState: BottomSheetScaffoldState,
            mapStyleRepo: MapStyleHolder
        ) = MapSettingsParameters(
            settingsState = settingsState,
            onStyleChanged = { style -> requestStyle(mapStyleRepo, style) },
            onLayerChanged = { layer -> toggleLayer(settingsState, mapStyleRepo, layer) },
            onClose = {
                coroutineScope.launch {
                    // Only an expanded sheet is collapsed to partial; a sheet already partial or
                    // hidden stays as it is.
                    if (bottomSheetState.bottomSheetState.currentValue == SheetValue.Expanded) {
                        bottomSheetState.bottomSheetState.partialExpand()
                    }
                }
            },
            onError = { error -> log.error("Error when interacting with map settings: ", error) },
            showCloseButton = true,
        )

        /**
         * Errors here go to the companion logger, since this factory takes none.
         */
        fun createForSettingsScreen(
            settingsState: State<GisSettings>,
            mapStyleRepo: MapStyleHolder
        ) = MapSettingsParameters(
            settingsState = settingsState,
            onStyleChanged = { style -> requestStyle(mapStyleRepo, style) },
            onLayerChanged = { layer -> toggleLayer(settingsState, mapStyleRepo, layer) },
            // The settings screen has no sheet to close.
            onClose = {},
            onError = { error -> log.error("Error when interacting with map settings: ", error) },
            showCloseButton = false,
        )
    }
}
