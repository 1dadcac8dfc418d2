/*
 * Pairs a source id and a layer id with a sort order and a deferred setup lambda. initialise runs
 * that lambda against a Style, passing this object and the beforeId.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import org.maplibre.android.maps.Style

internal class MapSourceAndLayer(
    val sourceId: String,
    val layerId: String,
    val order: Int,
    private val init: (style: Style, self: MapSourceAndLayer, beforeId: String, state: BaseMapState) -> Unit
) {
    fun initialise(style: Style, afterItem: String, state: BaseMapState) {
        init.invoke(style, this, afterItem, state)
    }
}
