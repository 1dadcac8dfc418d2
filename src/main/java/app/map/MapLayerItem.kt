/*
 * Holds one map layer read from JSON by its Gson field names, and can keep an earlier copy's
 * visibility when refreshed.
 */
package app.map

import com.google.gson.annotations.SerializedName

data class MapLayerItem(
        @SerializedName("title")
        val title: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("visible")
        val visible: Boolean,
        @SerializedName("accentColor")
        val accentColor: Int,
        @SerializedName("imageUrl")
        val imageUrl: String
) {

    /**
     * Keeps this item's other fields but takes the visibility of existing; the ids are not
     * compared here.
     */
    fun mergeWithExisting(existing: MapLayerItem): MapLayerItem {
        return copy(visible = existing.visible)
    }
}
