package app.map

import p6.c_2

data class MapLayerItem(
        @c_2("title")
        val title: String,
        @c_2("id")
        val id: String,
        @c_2("visible")
        val visible: Boolean,
        @c_2("accentColor")
        val accentColor: Int,
        @c_2("imageUrl")
        val imageUrl: String
) {

    /**
     * Only visibility is taken from existing; ids are not compared here.
     */
    fun mergeWithExisting(existing: MapLayerItem): MapLayerItem {
        return copy(visible = existing.visible)
    }
}
