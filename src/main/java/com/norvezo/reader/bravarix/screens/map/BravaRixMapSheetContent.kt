/*
 * Draws the map screen body. An outer full-size box holds a padded inner box containing the map
 * view, the controls and, on large enough screens, a floating form. A modal bottom sheet is shown
 * only when the visibility flag is set and settings are loaded. Each State is read inside
 * composition, so changes to it trigger recomposition here. Map idle events and sheet dismissal
 * are routed back to the view models.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps

class BravaRixMapSheetContent(
    private val paddingValues: PaddingValues,
    private val mapSettingsState: State<MapSettings?>,
    private val sheetVisibleState: State<Boolean>,
    private val bravaRixViewModel: BravaRixViewModel,
    private val mapPreferencesState: State<MapPreferences>,
    private val mapboxMapReference: MapboxMapReference,
    private val pinsState: State<List<MeterPinData>>,
    private val mapStateHolder: State<TorteTixStatusCounts>,
    private val zoomLevelState: State<Int>,

    private val maxWidth: Dp,
    private val hasMinimumSize: Boolean,
    private val syviVikViewModel: SyviVikViewModel,
    private val onNavigateBack: () -> Unit,
    private val navController: NavController,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // skipPartiallyExpanded = true makes the sheet open straight to full height with no
        // half-expanded stop. Remembering it keeps the sheet position across recompositions.
        val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The sheet lives in this outer box, outside the padded one, so it is not inset by
        // paddingValues.
        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {

                val mapPreferences = mapPreferencesState.value

                // The map view is built with touchSensitive set to false. Each idle event
                // constructs a new BravaRixMapSheetLambda with both view models and the
                // NavController and invokes it.
                Maps.AndroidMapView(
                    mapPreferences = mapPreferences,
                    mapboxMapReference = mapboxMapReference,
                    touchSensitive = false,
                    onIdleListener = { BravaRixMapSheetLambda(bravaRixViewModel, syviVikViewModel, navController).invoke() },
                )

                // The counts are unwrapped here and passed as a plain value. pinsState, by
                // contrast, is handed over as a State.
                val torteTixStatusCounts = mapStateHolder.value

                val zoomLevel = zoomLevelState.value
                // Availability is asked of the view model on every recomposition of this box.
                val torteTixAvailable = bravaRixViewModel.isTorteTixAvailable()
                // Passing this inner BoxScope lets the controls align themselves within the padded
                // map area.
                BravaRixMapControls(
                    boxScope = this,
                    pinsState = pinsState,
                    mapStateHolder = torteTixStatusCounts,
                    zoomLevel = zoomLevel,
                    mapboxMapReference = mapboxMapReference,
                    torteTixAvailable = torteTixAvailable,
                    maxWidth = maxWidth,
                    onShowSafeguardZoneInfo = { bravaRixViewModel.onShowSafeguardZoneInfo() },
                    onDismissSafeguardZoneInfo = { bravaRixViewModel.onDismissSafeguardZoneInfo() },
                )

                // Floating Reading Form overlay
                if (hasMinimumSize) {BravaRixMapFloatingSyviVik(bravaRixViewModel, syviVikViewModel, onNavigateBack)}
            }

            // Copying the value into a local lets the null check smart-cast it for use inside the
            // sheet content lambda.
            val mapSettings = mapSettingsState.value
            if (sheetVisibleState.value && mapSettings != null) {
                // Dismissing only notifies the view model. The sheet disappears once
                // sheetVisibleState turns false.
                ModalBottomSheet(
                    onDismissRequest = { bravaRixViewModel.onDismissSheet() },
                    sheetState = sheetState,
                ) {
                    // This BravaRixMapSheetLambda overload takes the non-null settings and the
                    // preferences state.
                    BravaRixMapSheetLambda(mapSettings, mapPreferencesState, bravaRixViewModel).invoke()
                }
            }
        }
    }
}
