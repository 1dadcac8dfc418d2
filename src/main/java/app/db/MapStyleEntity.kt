/*
 * Describes a map style with its URLs, title, colour, layers and a default flag, and builds one
 * from loosely filled builder values. Null builder fields become empty strings or false, and the
 * new entity's id is left null.
 */
package app.db

import com.norvezo.reader.db.model.StyleMapLayers

data class MapStyleEntity(
    var mapStyleEntityId: Long? = null,
    var styleUrl: String = "",
    var imageUrl: String = "",
    var accentColour: Int = 0xFFFFFFFF.toInt(), // White
    var title: String = "",
    var layerIds: StyleMapLayers = StyleMapLayers.emptyMapStyles(),
    var defaultStyle: Boolean = false
) : EntityWithId {
    override fun entityPrimaryId(): Int {
        // Reports -1 when no id is set; otherwise the Long id is narrowed to Int.
        return mapStyleEntityId?.toInt() ?: -1
    }

    companion object {
        fun build(builder: MapStyleEntityBuilder): MapStyleEntity {
            // The accent colour string is parsed as hexadecimal, so "FFFF0000" yields that ARGB
            // value; an empty or unparsable string gives -1, the same bits as white.
            return MapStyleEntity(
                styleUrl = builder.styleUrl ?: "",
                title = builder.title ?: "",
                imageUrl = builder.imageUrl ?: "",
                defaultStyle = builder.default ?: false,
                accentColour = (builder.accentColourString ?: "").toLongOrNull(radix = 16)?.toInt() ?: -1,
                layerIds = StyleMapLayers(builder.layerIds)
            )
        }
    }

    class MapStyleEntityBuilder {
        var default: Boolean? = false
        var styleUrl: String? = ""
        var title: String? = ""
        var imageUrl: String? = ""
        var accentColourString: String? = ""
        /**
         * This list is passed to the StyleMapLayers constructor when build runs.
         */
        val layerIds: MutableList<StyleMapLayers.MapLayer> = mutableListOf()
    }
}
