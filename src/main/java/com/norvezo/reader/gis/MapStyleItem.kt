package com.norvezo.reader.gis

import androidx.annotation.ColorInt

data class MapStyleItem(val title: String, val styleUrl: String, val isActive: Boolean, val isDefault: Boolean,
                        @ColorInt val accentColour: Int, val imageUrl: String, val availableLayers: List<MapLayerItem>)
{

    // For updating a new list with data from an existing list that would
    // otherwise be clobbered
    fun mergeWithExisting(existing: MapStyleItem) : MapStyleItem {

        // Existing layers by id; a later layer with the same id wins
        val existingLayers = existing.availableLayers.associateBy { it.id }.toMutableMap()
        // Order and membership follow the new list: existing layers absent from it are dropped,
        // unmatched new layers stay unchanged.
        val newLayers = availableLayers.map { layer ->
            val existingLayer = existingLayers[layer.id]
            existingLayer?.let { layer.mergeWithExisting(existingLayer) } ?: run { layer }
        }

        // Only the active flag is kept; isDefault and URLs come from the new item.
        return copy(isActive = existing.isActive, availableLayers = newLayers)
    }
}
