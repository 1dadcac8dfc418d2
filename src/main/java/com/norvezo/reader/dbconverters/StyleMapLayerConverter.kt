package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.StyleMapLayers

/// This class is used as a Room TypeConverter to load and save StyleMapLayers list objects from/to the database
class StyleMapLayerConverter {

    @TypeConverter
    fun deserialiseStyleMapLayers(layerString: String?): StyleMapLayers {
        // Null, empty or whitespace-only text gives an empty layer list, never null.
        return if( layerString == null || layerString.isBlank() )
            StyleMapLayers( listOf() )
        else
            StyleMapLayers.createFromString( layerString )
    }

    @TypeConverter
    fun serialiseStyleMapLayers(styleMapLayers: StyleMapLayers?): String {
        // An empty list stores as an empty string, which reads back as an empty list.
        return if (styleMapLayers == null || styleMapLayers.isEmpty()) ""
        else StyleMapLayers.serialize(styleMapLayers)
    }


}
