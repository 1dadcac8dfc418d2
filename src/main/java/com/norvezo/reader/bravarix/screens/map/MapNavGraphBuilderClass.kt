package com.norvezo.reader.bravarix.screens.map

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.norvezo.domain.MapSettings

/**
 * Graph of the map settings sheet: "settings" shows the settings, whose legend link opens
 * "collection-method-legend"; closing the legend pops back to the settings. Navigation must use
 * these exact route strings.
 */
class MapNavGraphBuilder(
    private val settings: MapSettings,
    private val showTooltips: Boolean,
    private val showCollectionMethodIcons: Boolean,
    private val onStyleSelected: (String) -> Unit,
    private val onLayerToggled: (String, Boolean) -> Unit,
    private val onSpiderifyDuplicateMetersChanged: (Boolean) -> Unit,
    private val onCollectionMethodIconsChanged: (Boolean) -> Unit,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("settings") {
            BravaRixMapSettings(
                settings = settings,
                showTooltips = showTooltips,
                showCollectionMethodIcons = showCollectionMethodIcons,
                onStyleSelected = onStyleSelected,
                onLayerToggled = onLayerToggled,
                onSpiderifyDuplicateMetersChanged = onSpiderifyDuplicateMetersChanged,
                onCollectionMethodIconsChanged = onCollectionMethodIconsChanged,
                onLegendClick = { navController.navigate("collection-method-legend") },
            )
        }
        builder.composable("collection-method-legend") {
            BravaRixCollectionMethodLegend { navController.popBackStack() }
        }
    }
}
