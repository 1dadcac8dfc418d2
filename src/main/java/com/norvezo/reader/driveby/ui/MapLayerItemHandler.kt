/*
 * Forwards a layer toggle to the view model. Given a MapLayerItem, it requests a LayerSelection in
 * the active style, read from the settings state at call time, with visibility set to the opposite
 * of the item's current flag. Both kinds follow the same path.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.State

import com.norvezo.reader.driveby.mvvm.MapStyleHolder
import com.norvezo.reader.gis.GisSettings
import app.map.MapLayerItem
import app.map.MapSelection

class MapLayerItemHandler(private val settingsState: State<*>, private val viewModel: MapStyleHolder, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            viewModel.onGisSettingsChange(MapSelection.LayerSelection((settingsState.value as GisSettings).activeStyle, value as MapLayerItem, !value.visible))
            Unit
        }
        else -> {
            viewModel.onGisSettingsChange(MapSelection.LayerSelection((settingsState.value as GisSettings).activeStyle, value as MapLayerItem, !value.visible))
            Unit
        }
    }
}
