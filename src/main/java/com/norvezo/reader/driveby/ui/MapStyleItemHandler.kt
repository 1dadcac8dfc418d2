/*
 * Turns a chosen MapStyleItem into a StyleRequested selection on the view model; both kinds take
 * the same path.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.reader.driveby.mvvm.MapStyleHolder
import app.map.MapSelection
import app.map.MapStyleItem

class MapStyleItemHandler(private val viewModel: MapStyleHolder, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            viewModel.onGisSettingsChange(MapSelection.StyleRequested(value as MapStyleItem))
            Unit
        }
        else -> {
            viewModel.onGisSettingsChange(MapSelection.StyleRequested(value as MapStyleItem))
            Unit
        }
    }
}
