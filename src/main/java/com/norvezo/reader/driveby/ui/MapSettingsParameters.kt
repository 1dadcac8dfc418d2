package com.norvezo.reader.driveby.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.A2_2
import com.norvezo.reader.driveby.mvvm.MapStyleHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger

/**
 * Holds the settings state and callbacks for the map settings UI; only the two factories below can
 * build it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MapSettingsParameters private constructor(
    val settingsState: A2_2<MapSettingsState?>,
    val onStyleChanged: (MapSetting) -> Unit,
    val onLayerChanged: (MapSetting) -> Unit,
    val onClose: () -> Unit,
    val onError: (Throwable) -> Unit,
    val showCloseButton: Boolean,
) {
    companion object {
        /**
         * For the sheet over the map: closing collapses it to partially expanded and a close
         * button is shown.
         */
        fun createForComposable(
            log: Logger,
            coroutineScope: CoroutineScope,
            settingsState: A2_2<MapSettingsState?>,
            bottomSheetState: BottomSheetScaffoldState,
            mapStyleRepo: MapStyleHolder
        ) = MapSettingsParameters(
            settingsState = settingsState,
            onStyleChanged = MapStyleItemHandler.create(mapStyleRepo, forComposable = true),
            onLayerChanged = MapLayerItemHandler.create(settingsState, mapStyleRepo, forComposable = true),
            onClose = {
                coroutineScope.launch {
                    // partialExpand suspends, hence the launch; a sheet that is not expanded is
                    // left as it is.
                    if (bottomSheetState.bottomSheetState.currentValue == SheetValue.Expanded) {
                        bottomSheetState.bottomSheetState.partialExpand()
                    }
                }
            },
            onError = MapSettingsHandler(log),
            showCloseButton = true,
        )

        /**
         * For the settings screen: no close button, and onClose and onError are the objects given
         * here.
         */
        fun createForSettingsScreen(
            settingsState: A2_2<MapSettingsState?>,
            mapStyleRepo: MapStyleHolder
        ) = MapSettingsParameters(
            settingsState = settingsState,
            onStyleChanged = MapStyleItemHandler.create(mapStyleRepo, forComposable = false),
            onLayerChanged = MapLayerItemHandler.create(settingsState, mapStyleRepo, forComposable = false),
            onClose = com.norvezo.reader.tortetix.runtime.ServiceInitializer,
            onError = com.norvezo.common.flow.CaseDispatcher,
            showCloseButton = false,
        )
    }
}
