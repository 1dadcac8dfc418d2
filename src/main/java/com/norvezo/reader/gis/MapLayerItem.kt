package com.norvezo.reader.gis

import androidx.annotation.ColorInt

data class MapLayerItem(val title: String, val id: String, val visible: Boolean, @ColorInt val accentColor: Int, val imageUrl: String)

{
    // For updating a new list with data from an existing list that would
    // otherwise be clobbered
    fun mergeWithExisting(existing: MapLayerItem) : MapLayerItem {
        // Only visibility carries over; title, id, colour and image come from this item.
        return copy(visible = existing.visible)
    }
}
