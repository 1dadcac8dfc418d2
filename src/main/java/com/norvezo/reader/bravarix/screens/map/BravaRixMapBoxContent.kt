/*
 * Builds the map screen inside a BoxWithConstraints scope. It decides from the measured bounds
 * whether the screen is large enough, then feeds that flag to three consumers: a launched effect,
 * the themed sheet content and the map effects. The constructor only holds states and view models
 * and forwards them unchanged. Each State is passed through as a State object, so reading it
 * happens further down.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapEffects
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference
import theme.CoreUiTheme

class BravaRixMapBoxContent(
    private val bravaRixViewModel: BravaRixViewModel,
    private val syviVikViewModel: SyviVikViewModel,
    private val mapboxMapReference: MapboxMapReference,
    private val paddingValues: PaddingValues,
    private val mapSettingsState: State<MapSettings?>,
    private val sheetVisibleState: State<Boolean>,
    private val mapPreferencesState: State<MapPreferences>,
    private val pinsState: State<List<MeterPinData>>,
    private val mapStateHolder: State<TorteTixStatusCounts>,
    private val zoomLevelState: State<Int>,
    private val onNavigateBack: () -> Unit,
    private val navController: NavController,
) {
    /**
     * Declared as an extension on BoxWithConstraintsScope, so it can only be called with a
     * constraint scope as receiver. That scope is where maxWidth and maxHeight come from.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Reading maxWidth once into a local means the size check and BravaRixMapSheetContent see
        // the same value in a given composition.
        val maxWidth = maxWidth
        // Both bounds must reach their thresholds. A wide but short box therefore yields false.
        val hasMinimumSize = maxWidth >= WideLayoutMinWidth && maxHeight >= CompactLayoutMinWidth

        // Keyed on the flag, so the coroutine is cancelled and relaunched only when hasMinimumSize
        // flips, not on every recomposition.
        LaunchedEffect(hasMinimumSize) {
            BravaRixMapLaunchedEffect(hasMinimumSize, bravaRixViewModel)
        }

        CoreUiTheme {
            // A fresh instance is built each recomposition, and invoke() renders it immediately
            // inside the theme.
            BravaRixMapSheetContent(
                paddingValues = paddingValues,
                mapSettingsState = mapSettingsState,
                sheetVisibleState = sheetVisibleState,
                bravaRixViewModel = bravaRixViewModel,
                mapPreferencesState = mapPreferencesState,
                mapboxMapReference = mapboxMapReference,
                pinsState = pinsState,
                mapStateHolder = mapStateHolder,
                zoomLevelState = zoomLevelState,
                maxWidth = maxWidth,
                hasMinimumSize = hasMinimumSize,
                syviVikViewModel = syviVikViewModel,
                onNavigateBack = onNavigateBack,
                navController = navController,
            ).invoke()
        }

        // Sits outside CoreUiTheme and after the sheet content. It shares the same hasMinimumSize
        // and map reference, and takes its Context from the composition.
        BravaRixMapEffects(
            bravaRixMapState = bravaRixViewModel.bravaRixState.bravaRixMapState,
            syviVikViewModel = syviVikViewModel,
            mapboxMapReference = mapboxMapReference,
            bravaRixViewModel = bravaRixViewModel,
            pinOptions = DEFAULT_METER_PIN_OPTIONS,
            context = LocalContext.current,
            hasMinimumSize = hasMinimumSize,
        )
    }
}
