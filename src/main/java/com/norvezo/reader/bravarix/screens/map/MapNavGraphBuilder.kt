/*
 * Adds two routes to a navigation graph. "settings" shows the map settings sheet, passing every
 * callback and the controller through unchanged. "collection-method-legend" shows the legend,
 * which goes back when closed.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.norvezo.domain.MapSettings

fun NavGraphBuilder.mapNavGraph(
    mapSettings: MapSettings,
    showTooltips: Boolean,
    showGrid: Boolean,
    onSettingsDismiss: (MapSettings) -> Unit,
    onSettingsChanged: (MapSettings, LoggedInUser) -> Unit,
    onLegendDismiss: (MapSettings) -> Unit,
    onLegendOpen: (MapSettings) -> Unit,
    navController: NavHostController
) {
    // This route string has to match the string that callers navigate to.
    composable("settings") {
        BravaRixMapSettingsSheet(
            mapSettings = mapSettings,
            showTooltips = showTooltips,
            showGrid = showGrid,
            onDismiss = onSettingsDismiss,
            onSettingsChanged = onSettingsChanged,
            onLegendDismiss = onLegendDismiss,
            onLegendOpen = onLegendOpen,
            navController = navController
        )
    }

    composable("collection-method-legend") {
        // Closing the legend pops it off the back stack, which returns to the entry beneath it.
        BravaRixCollectionMethodLegend { navController.popBackStack() }
    }
}
