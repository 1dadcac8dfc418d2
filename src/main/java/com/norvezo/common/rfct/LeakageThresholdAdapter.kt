/*
 * Converts LeakageThreshold to and from Gson JSON trees. Deserializing picks the subtype from the
 * JSON shape: a number becomes IntValue, an object becomes ObjectValue, and anything else becomes
 * null. Serializing writes the matching shape back, so an IntValue or a fully populated
 * ObjectValue round-trips unchanged.
 */
package com.norvezo.common.rfct

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class LeakageThresholdAdapter : JsonSerializer<LeakageThreshold?>, JsonDeserializer<LeakageThreshold?> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LeakageThreshold? {
        return when {
            json == null || json.isJsonNull -> null
            // Any numeric primitive is accepted, but asInt narrows it, so 2.7 becomes IntValue(2).
            // A numeric string such as "5" falls through to else.
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber ->
                LeakageThreshold.IntValue(json.asInt)

            json.isJsonObject -> json.asJsonObject.run {
                LeakageThreshold.ObjectValue(
                        baseUnit = get("BaseUnit")?.takeIf { !it.isJsonNull }?.asString,
                        timeUnit = get("TimeUnit")?.takeIf { !it.isJsonNull }?.asString,
                        value = get("Value")?.takeIf { !it.isJsonNull }?.asDouble
                )
            }
            else -> null
        }
    }

    override fun serialize(
            src: LeakageThreshold?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement? {
        return when (src) {
            is LeakageThreshold.IntValue -> JsonPrimitive(src.value)
            is LeakageThreshold.ObjectValue -> JsonObject().apply {
                // Null fields are left out rather than written as JSON null, so an ObjectValue
                // whose fields are all null serializes to {}.
                src.baseUnit?.let { addProperty("BaseUnit", it) }
                src.timeUnit?.let { addProperty("TimeUnit", it) }
                src.value?.let { addProperty("Value", it) }
            }
            // A null threshold is written as an empty object; reading that back gives
            // ObjectValue(null, null, null), not null.
            null -> JsonObject()
        }
    }
}
