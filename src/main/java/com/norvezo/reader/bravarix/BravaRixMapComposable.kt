/*
 * Renders the map destination by getting a map view from the holder with the style URI and restore
 * camera update taken from the view model's map state. It then passes that view, the shared map
 * reference and the nav controller to BravaRixMap, with back handled by the activity returning to
 * the list.
 */
package com.norvezo.reader.bravarix

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvezo.reader.bravarix.screens.map.BravaRixMap
import com.norvezo.ui.maps.LazyMapViewHolder
import com.norvezo.ui.maps.MapboxMapReference

class BravaRixMapComposable(
    private val mapViewHolder: LazyMapViewHolder,
    private val activity: BravaRixActivity,
    private val mapboxMapReference: MapboxMapReference,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(it: NavBackStackEntry) {
        // Both values are read from state on each composition and handed to the holder, which
        // supplies the view.
        val mapView = mapViewHolder.getOrCreateMapView(
            styleUri = activity.viewModel.bravaRixState.bravaRixMapState.styleUri,
            cameraUpdateOnRestore = activity.viewModel.bravaRixState.bravaRixMapState.cameraUpdateOnRestore,
        )
        BravaRixMap(
            bravaRixViewModel = activity.viewModel,
            mapView = mapView,
            mapboxMapReference = mapboxMapReference,
            viewModelStoreOwner = activity,
            navController = navController,
            onBack = activity::returnToList,
        )
    }
}
