/*
 * Holds the look of a background route line (colour, visibility mode, opacity and phase-in
 * proportion) and lets it be changed at runtime or stored as JSON. sendConfiguration applies one
 * MapInstructionMessage according to its identifier. The nested Adapter writes all four fields
 * under fixed JSON names and reads them back into a fresh instance, where any field missing from
 * the input keeps its default.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config

import colours.Colour
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

open class BackgroundLineConfiguration {
    var phaseInProportion = 0.007
    /**
     * The default is the second entry of MapInstructionConfig.preselectedColourOptions, so
     * building this object first needs that list, which is filled from colour resources.
     */
    var lineColour: Colour = MapInstructionConfig.preselectedColourOptions[1].first
    var lineVisibility = 1
    var lineOpacity = 0.8f

    /**
     * Only identifiers 1, 2 and 3 are handled, and the genre is not checked; any other identifier
     * leaves the object unchanged.
     */
    fun sendConfiguration(message: MapInstructionMessage) {
        when(message.identifier) {
            1L -> {
                lineColour = Colour(message.value.toInt())
            }
            2L -> {
                lineVisibility = message.value.toInt()
            }
            3L -> {
                // The value's integer bits are read as an IEEE 754 float, so 0x3F800000 gives 1.0f
                // and 0x3F4CCCCD gives about 0.8f.
                lineOpacity = Float.fromBits(message.value.toInt())
            }
        }
    }

    class Adapter : TypeAdapter<BackgroundLineConfiguration>() {
        override fun write(out: JsonWriter?, value: BackgroundLineConfiguration?) {
            if (out == null || value == null) return;

            out.beginObject()

            val phaseInProportion = value.phaseInProportion
            out.name(Adapter.phaseInProportion)
            out.value(phaseInProportion)

            val lineColour = value.lineColour
            out.name(Adapter.lineColour)
            out.value(lineColour.value)

            // lineVisibility is stored under the key "displayType", and read maps that key back to
            // the same field.
            val displayType = value.lineVisibility
            out.name(Adapter.displayType)
            out.value(displayType)

            val lineOpacity = value.lineOpacity
            out.name(Adapter.lineOpacity)
            // The float is widened to double, so 0.8f is written as about 0.800000011920929 and
            // narrowed back to 0.8f on read.
            out.value(lineOpacity.toDouble())

            out.endObject()
        }

        override fun read(jsonReader: JsonReader?): BackgroundLineConfiguration {
            val model = BackgroundLineConfiguration()
            if (jsonReader == null) return model
            jsonReader.beginObject()
            // The do-while runs its body once before hasNext is checked. After an unknown name,
            // the next pass peeks its value, which is not a NAME, and skips it.
            do {
                if (jsonReader.peek() == JsonToken.NAME) {
                    val name = jsonReader.nextName()
                    when (name) {
                        Adapter.phaseInProportion -> {
                            model.phaseInProportion = jsonReader.nextDouble()
                        }
                        Adapter.lineColour -> {
                            val colourInt = jsonReader.nextInt()
                            model.lineColour = Colour(colourInt)
                        }
                        Adapter.displayType -> {
                            model.lineVisibility = jsonReader.nextInt()
                        }
                        Adapter.lineOpacity -> {
                            model.lineOpacity = jsonReader.nextDouble().toFloat()
                        }
                        else -> { /* unknown names are ignored, their value is skipped next */ }
                    }
                } else jsonReader.skipValue()
            } while (jsonReader.hasNext())
            jsonReader.endObject()
            return model
        }

        companion object {
            const val phaseInProportion = "phaseInProportion"
            const val lineColour = "lineColour"
            const val displayType = "displayType"
            const val lineOpacity = "lineOpacity"
        }
    }
}
