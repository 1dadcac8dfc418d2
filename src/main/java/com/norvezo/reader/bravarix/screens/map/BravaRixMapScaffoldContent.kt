/*
 * Fills the available space with a BoxWithConstraints and hands everything to
 * BravaRixMapBoxContent, which needs that constraint scope to run. Padding arrives per call rather
 * than at construction. Every other dependency is fixed when this object is created and is
 * forwarded unchanged.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.MapboxMapReference

/**
 * The constructor takes the same dependencies as BravaRixMapBoxContent except paddingValues, which
 * is deferred to invoke.
 */
class BravaRixMapScaffoldContent(
    private val bravaRixViewModel: BravaRixViewModel,
    private val syviVikViewModel: SyviVikViewModel,
    private val mapboxMapReference: MapboxMapReference,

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
     * paddingValues is supplied on each call, so the same instance can render with changing
     * insets. It is passed down to the padded inner box that hosts the map.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize makes the measured constraints cover the whole available area. The
        // hasMinimumSize check further down depends on those bounds.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // `invoke` is an extension on BoxWithConstraintsScope declared inside
            // BravaRixMapBoxContent. `run` supplies the instance, and `this@BoxWithConstraints`
            // supplies the scope. A new instance is built on every recomposition.
            BravaRixMapBoxContent(
                bravaRixViewModel = bravaRixViewModel,
                syviVikViewModel = syviVikViewModel,
                mapboxMapReference = mapboxMapReference,
                paddingValues = paddingValues,
                mapSettingsState = mapSettingsState,
                sheetVisibleState = sheetVisibleState,
                mapPreferencesState = mapPreferencesState,
                pinsState = pinsState,
                mapStateHolder = mapStateHolder,
                zoomLevelState = zoomLevelState,
                onNavigateBack = onNavigateBack,
                navController = navController,
            ).run { this@BoxWithConstraints.invoke() }
        }
    }
}
