/*
 * Holds one map style and its layers, read from JSON by Gson names; merging keeps an earlier
 * copy's active flag and each matching layer's visibility.
 */
package app.map

import com.google.gson.annotations.SerializedName

data class MapStyleItem(
        @SerializedName("title")
        val title: String,
        @SerializedName("styleUrl")
        val styleUrl: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("isDefault")
        val isDefault: Boolean,
        @SerializedName("accentColour")
        val accentColour: Int,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("availableLayers")
        val availableLayers: List<MapLayerItem>
) {

    fun mergeWithExisting(existing: MapStyleItem): MapStyleItem {
        // Indexes existing layers by id; if ids repeat, the last one wins, and layers absent from
        // this style are dropped.
        val availableLayerMap = existing.availableLayers.associateBy { it.id }.toMutableMap()
        // Layers that also exist in the existing style take over its state
        val mergedLayers = this.availableLayers.map { layer ->
            availableLayerMap[layer.id]?.let { layer.mergeWithExisting(it) } ?: layer
        }
        // Every other field comes from this item, so new titles or URLs replace the old ones.
        return this.copy(isActive = existing.isActive, availableLayers = mergedLayers)
    }
}
