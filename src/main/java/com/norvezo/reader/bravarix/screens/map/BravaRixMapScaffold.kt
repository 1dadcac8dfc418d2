package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.norvezo.domain.MapLayerOption
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.domain.MapStyleOption
import com.norvezo.reader.bravarix.ui.MeterListTopBar
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapEffects
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import theme.CoreUiTheme

/**
 * The walk-by map's top bar is the meter list's top bar (as the map's restart block
 * BravaRixMapTopBarContent draws it, with its defaults).
 */
@Composable
internal fun BravaRixMapTopBar(
    navController: NavHostController,
    viewModelStoreOwner: ViewModelStoreOwner,
    model: BravaRixViewModel,
    goBack: () -> Unit,
) {
    MeterListTopBar(
        bravaRixViewModel = model,
        navController = navController,
        onBack = goBack,
        viewModelStoreOwner = viewModelStoreOwner,
    )
}

/**
 * Body of the walk-by map under its top bar: the map with the selected meter's info window, the
 * controls [controls] draws over it (given whether background reading is available), the floating
 * reading form in the wide layout, the map settings sheet, and the map effects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BravaRixMapScaffoldContent(
    model: BravaRixViewModel,
    syviVikViewModel: SyviVikViewModel,
    mapboxMapReference: MapboxMapReference,
    mapSettings: MapSettings?,
    mapPreferences: MapPreferences,
    showMapSettingsSheet: Boolean,
    isWideLayout: Boolean,
    goBack: () -> Unit,
    navController: NavHostController,
    onMapSettingsDismissed: () -> Unit,
    onMapStyleChanged: (MapStyleOption) -> Unit,
    onMapLayerToggled: (MapStyleOption, MapLayerOption) -> Unit,
    onMapSpiderifyDuplicateMetersChanged: (Boolean) -> Unit,
    onMapCollectionMethodIconsChanged: (Boolean) -> Unit,
    controls: @Composable (Boolean) -> Unit,
) {
    // Remembered outside the sheet branch, so the sheet state survives the sheet being hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    CoreUiTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Maps.AndroidMapView(
                mapPreferences = mapPreferences,
                mapboxMapReference = mapboxMapReference,
                showRecenterFab = false,
                content = { BravaRixMapInfoWindow(model, syviVikViewModel, navController) },
            )

            controls(model.isTorteTixAvailable())

            if (isWideLayout) {
                BravaRixMapFloatingSyviVik(model, syviVikViewModel, goBack)
            }
        }

        // A null MapSettings keeps the sheet hidden even when it is asked for.
        if (showMapSettingsSheet && mapSettings != null) {
            ModalBottomSheet(
                onDismissRequest = onMapSettingsDismissed,
                sheetState = sheetState,
            ) {
                // The sheet names styles by URI and layers by id; the view model takes the options.
                val activeStyle = mapSettings.availableStyles.find { it.isActive }
                BravaRixMapSettingsSheet(
                    mapSettings,
                    mapPreferences.spiderifyDuplicateMeters,
                    mapPreferences.showCollectionMethodIcons,
                    { styleUri ->
                        mapSettings.availableStyles.find { it.styleUri == styleUri }?.let(onMapStyleChanged)
                    },
                    { layerId, _ ->
                        activeStyle?.layers?.find { it.id == layerId }?.let { onMapLayerToggled(activeStyle, it) }
                    },
                    onMapSpiderifyDuplicateMetersChanged,
                    onMapCollectionMethodIconsChanged,
                )
            }
        }
    }

    BravaRixMapEffects(
        model.bravaRixState.bravaRixMapState,
        syviVikViewModel,
        mapboxMapReference,
        model,
        DEFAULT_METER_PIN_OPTIONS,
        LocalContext.current,
        isWideLayout,
    )
}
