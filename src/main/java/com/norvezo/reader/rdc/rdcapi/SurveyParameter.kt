/*
 * Holds a named, typed survey parameter with a JSON definition and optional existing answers as a
 * string map, and converts it to and from JSON with Gson. The secondary constructor parses raw
 * JSON strings, while Serializer writes the four properties and reads them back through the
 * primary constructor, turning JSON nulls in existing data into Kotlin nulls.
 */
package com.norvezo.reader.rdc.rdcapi

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class SurveyParameter private constructor(
    val name: String,
    val type: String,
    val definition: JsonObject,
    val existingData: Map<String, String?>?
) {

    // Blank existing data is treated as absent
    constructor(name: String, type: String, definition: String, existingData: String?) : this(
        name,
        type,
        JsonParser.parseString(definition).asJsonObject,
        existingData?.takeIf {
            it.isNotBlank()
        }?.let { data ->
            JsonParser.parseString(data).asJsonObject.entrySet().associate { it.key to it.value?.takeUnless { v -> v.isJsonNull }?.asString }
        }
    )

    /**
     * Both directions use the keys name, type, definition and existingData, so a renamed key must
     * change in both methods.
     */
    class Serializer : JsonSerializer<SurveyParameter>, JsonDeserializer<SurveyParameter> {

        override fun serialize(parameter: SurveyParameter?, type: Type?, context: JsonSerializationContext?): JsonElement? {
            if (parameter == null) {
                return null
            }
            return JsonObject().apply {
                addProperty("name", parameter.name)
                addProperty("type", parameter.type)
                add("existingData", gson.toJsonTree(parameter.existingData))
                add("definition", gson.toJsonTree(parameter.definition))
            }
        }

        override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): SurveyParameter? {
            // Any other element or target type yields null instead of throwing, so only exact
            // SurveyParameter requests are built here.
            if (element is JsonObject && type == SurveyParameter::class.java) {
                return SurveyParameter(
                    name = element.getAsJsonPrimitive("name").asString,
                    type = element.getAsJsonPrimitive("type").asString,
                    definition = element["definition"].asJsonObject,
                    existingData = element["existingData"]?.asJsonObject?.entrySet()?.associate { it.key to it.value?.takeUnless { v -> v.isJsonNull }?.asString }
                )
            }
            return null
        }

        companion object {
            /**
             * Shared instance used only by serialize to turn the map and definition into trees;
             * Gson instances are thread-safe.
             */
            private val gson = Gson()
        }
    }
}
