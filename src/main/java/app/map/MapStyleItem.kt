package app.map

import p6.c_2

data class MapStyleItem(
        @c_2("title")
        val title: String,
        @c_2("styleUrl")
        val styleUrl: String,
        @c_2("isActive")
        val isActive: Boolean,
        @c_2("isDefault")
        val isDefault: Boolean,
        @c_2("accentColour")
        val accentColour: Int,
        @c_2("imageUrl")
        val imageUrl: String,
        @c_2("availableLayers")
        val availableLayers: List<MapLayerItem>
) {

    fun mergeWithExisting(existing: MapStyleItem): MapStyleItem {
        // Keyed by id; on duplicate ids the last one wins. Layers found only in existing are
        // dropped.
        val availableLayerMap = existing.availableLayers.associateBy { it.id }.toMutableMap()
        // Layers that also exist in the existing style take over its state
        val mergedLayers = this.availableLayers.map { layer ->
            availableLayerMap[layer.id]?.let { layer.mergeWithExisting(it) } ?: layer
        }
        // Only isActive and layer visibility come from existing.
        return this.copy(isActive = existing.isActive, availableLayers = mergedLayers)
    }
}
