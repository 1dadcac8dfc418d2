/*
 * Holds a map style record and can assemble one from a builder whose fields are nullable. build
 * substitutes the entity's default for each null builder value and wraps the collected layers in
 * StyleMapLayers.
 */
package app.db.dao

import com.norvezo.reader.db.model.StyleMapLayers
import com.norvezo.reader.db.model.StyleMapLayers.MapLayer

data class MapStyleEntity(
    var mapStyleEntityId: Long? = null,
    var styleUrl: String = "",
    var imageUrl: String = "",
    var accentColour: Int = -1,
    var title: String = "",
    var layerIds: StyleMapLayers = StyleMapLayers.emptyMapStyles(),
    var defaultStyle: Boolean = false
): DbEntity {
    class MapStyleEntityBuilder{
        var styleUrl: String ?=""
        var title: String ?=""
        val layerIds: MutableList<MapLayer> = ArrayList()
        var imageUrl: String?=""
        var default: Boolean ?=false
        var accentColourString: String?=""
    }
    companion object {
       /**
        * An accent colour string that is null or not a decimal integer, such as "#FF0000", gives
        * -1, while "255" gives 255.
        */
       fun build(builder: MapStyleEntityBuilder):MapStyleEntity{
           return MapStyleEntity(styleUrl = builder.styleUrl ?:"",
               imageUrl = builder.imageUrl ?:"",
               accentColour = builder.accentColourString?.toIntOrNull()?:-1,
               title = builder.title?:"",
               layerIds = StyleMapLayers(builder.layerIds),
               defaultStyle = builder.default?:false)
       }
    }

    /**
     * A null id, such as before the record is saved, gives -1, and toInt keeps only the low 32
     * bits of the Long.
     */
    override fun entityPrimaryId() = mapStyleEntityId?.toInt()?:-1
}
