/*
 * Converts a list of map layers to and from a JSON array of objects with id, title, imageUrl and
 * accentColour fields. The class-level JsonAdapter annotation makes Gson route StyleMapLayers
 * through Adapter, so createFromString and serialize, which pass StyleMapLayers::class.java to
 * plainGson, use its read and write. MapLayer.Builder is a separate path that turns nullable
 * strings, including a hex colour string, into a MapLayer.
 */
package com.norvezo.reader.db.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.reader.db.utils.plainGson

@JsonAdapter(StyleMapLayers.Adapter::class)
class StyleMapLayers(val mapLayerData: List<MapLayer>) {

    fun isEmpty(): Boolean {
        return mapLayerData.isEmpty()
    }

    class Adapter : TypeAdapter<StyleMapLayers>() {

        override fun read(reader: JsonReader?): StyleMapLayers {

            val styleLayers = mutableListOf<MapLayer>()
            reader ?: return StyleMapLayers(styleLayers) //No data to read

            var mapLayer: MapLayer
            reader.beginArray()
            while (reader.hasNext()) {
                // Array elements that are not objects are skipped, so `[1, {"id":"a"}]` yields one
                // layer.
                when (reader.peek()) {
                    JsonToken.BEGIN_OBJECT -> {
                        reader.beginObject()
                        var title = ""
                        var imageUrl = ""
                        // Fields missing from an object keep these defaults: empty strings and an
                        // accent colour of -1.
                        var accentColour = -1
                        var id = ""
                        while (reader.hasNext()) {
                            when (reader.peek()) {
                                JsonToken.NAME -> {
                                    // Unrecognised names have their values skipped, so extra
                                    // fields are ignored.
                                    when (reader.nextName()) {
                                        TITLE -> title = reader.nextString()
                                        ID -> id = reader.nextString()
                                        // nextInt needs a JSON number that fits an Int; values
                                        // written by write always do.
                                        ACCENT_COLOUR -> accentColour = reader.nextInt()

                                        IMAGE_URL -> imageUrl = reader.nextString()
                                        else -> reader.skipValue()
                                    }
                                }

                                else -> reader.skipValue()
                            }
                        }
                        // Closing the object here leaves the reader positioned at the next array
                        // element for the outer loop.
                        reader.endObject()
                        mapLayer = MapLayer(title, id, imageUrl, accentColour)

                        styleLayers.add(mapLayer)
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endArray()

            return StyleMapLayers(styleLayers)
        }

        override fun write(out: JsonWriter?, mapStyles: StyleMapLayers?) {
            // A null writer or a null value writes nothing at all, not even a JSON null.
            out ?: return
            mapStyles ?: return

            out.beginArray()
            for (currMapLayer in mapStyles.mapLayerData) {
                out.beginObject()
                out.name(ID).value(currMapLayer.id)
                out.name(TITLE).value(currMapLayer.title)
                out.name(IMAGE_URL).value(currMapLayer.imageUrl)
                out.name(ACCENT_COLOUR).value(currMapLayer.accentColour)
                out.endObject()
            }
            out.endArray()
        }
    }

    data class MapLayer(
        val title: String,
        val id: String,
        val imageUrl: String,
        val accentColour: Int
    ) {
        class Builder(
            var title: String? = "",
            var id: String? = "",
            var imageUrl: String? = "",
            var accentColourString: String? = ""
        ) {
            /**
             * Null fields become empty strings, and accentColourString is read as hex: "FF336699"
             * parses to 4281558681, which toInt wraps to -13408615, while a null, empty or non-hex
             * string gives -1.
             */
            fun build(): MapLayer {
                return MapLayer(
                    title = title ?: "",
                    id = id ?: "",
                    imageUrl = imageUrl ?: "",
                    accentColour = accentColourString?.toLongOrNull(16)?.toInt() ?: -1
                )
            }
        }
    }

    companion object {
        const val TITLE = "title"
        const val ID = "id"
        const val IMAGE_URL = "imageUrl"
        const val ACCENT_COLOUR = "accentColour"

        fun createFromString(layerString: String): StyleMapLayers {
            return plainGson.fromJson<StyleMapLayers>(layerString, StyleMapLayers::class.java)
        }


        private val empty = StyleMapLayers(emptyList())
        /**
         * Every call returns the same shared instance instead of building a new empty list.
         */
        fun emptyMapStyles(): StyleMapLayers {
            return empty
        }

        fun serialize(layers: StyleMapLayers): String {
            return plainGson.toJson(layers, StyleMapLayers::class.java)
        }
    }
}
