/*
 * Supplies the map screen's body as a composable that takes the scaffold padding. It draws the
 * themed map content and runs the map effects beside it. The view models, the hoisted map
 * reference, the map view and the nav controller are fixed at construction and passed on unchanged
 * on every composition.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapEffects
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference

import theme.CoreUiTheme

import org.maplibre.android.maps.MapView

class BravaRixMapScreenContent(
    private val bravaRixViewModel: BravaRixViewModel,
    private val syviVikViewModel: SyviVikViewModel,
    private val hoistedMapboxMap: MapboxMapReference,
    private val mapView: MapView,
    private val navHostController: NavController
): @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        CoreUiTheme {
            // The padding only reaches the map content; the effects below take none.
            BravaRixMapboxContent(
                mapView,
                hoistedMapboxMap,
                paddingValues,
                bravaRixViewModel,
                syviVikViewModel,
                navHostController
            )
        }

        // This sits outside CoreUiTheme, so the effects get the surrounding theme. It receives the
        // default meter pin options and the Android context read from LocalContext.
        BravaRixMapEffects(
            bravaRixViewModel.bravaRixState.bravaRixMapState,
            syviVikViewModel,
            hoistedMapboxMap,
            bravaRixViewModel,
            DEFAULT_METER_PIN_OPTIONS,
            LocalContext.current
        )
    }
}
