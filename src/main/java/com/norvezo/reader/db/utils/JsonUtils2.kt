/*
 * Gson helpers that never throw on a missing or wrongly typed value. The safe* extensions read a
 * JsonElement tree and give null, or the given default, when the element has the wrong type. The
 * JsonReader helpers stream through an object or array, let a callback take the values it wants
 * and skip the rest. The JsonWriter helpers wrap a callback in begin and end calls.
 */
package com.norvezo.reader.db.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.reader.db.model.StyleMapLayers

inline fun JsonElement?.safeArray(): JsonArray? = this as? JsonArray
inline fun JsonElement?.safeDouble(): Double? = (this as? JsonPrimitive)?.takeIf { it.isNumber }?.asDouble
inline fun JsonElement?.safeInt(default: Int): Int = safeInteger() ?: default
/**
 * asInt throws on a string primitive that isn't a number; the catch turns that into null, and
 * safeInt falls back to its default.
 */
fun JsonElement?.safeInteger(): Int? = try { (this as? JsonPrimitive)?.asInt } catch (e: Exception) { null }
inline fun JsonElement?.safeMember(memberName: String): JsonElement? = (this as? JsonObject)?.get(memberName)
inline fun JsonElement?.safeObject(): JsonObject? = this as? JsonObject
/**
 * Any primitive is returned as text here, numbers and booleans included; safeStringOrNull only
 * accepts string primitives.
 */
inline fun JsonElement?.safeString(): String? =
    (this as? JsonPrimitive)?.asString

fun JsonElement?.safeBoolean(): Boolean? = try { (this as? JsonPrimitive)?.takeIf { it.isBoolean }?.asBoolean } catch (e: Exception) { null }
fun JsonElement?.safeBoolean(default: Boolean): Boolean =  safeBoolean() ?: default
inline fun JsonElement?.safeStringOrNull(): String? = if (this == null || isJsonNull) null else (this as? JsonPrimitive)?.takeIf { it.isString }?.asString

/**
 * The callback returns true only if it read the peeked value itself; otherwise the value is
 * skipped so the loop moves on to the next element.
 */
inline fun JsonReader?.jsonArrayScopeSkipUnused(onPeekedToken: (token: JsonToken) -> Boolean) {
    this?.let {
        it.beginArray()
        while (it.hasNext()) {
            val nextTokenType: JsonToken = it.peek()
            if (!onPeekedToken(nextTokenType))
                it.skipValue()
        }
        it.endArray()
    }
}
inline fun JsonReader?.jsonObjectScopeSkipUnused(onNameAndNextValue: (name: String) -> Boolean) {
    this?.let {
        it.beginObject()
        while (it.hasNext()) {
            // The name is read before the callback runs, so a callback that returns false must not
            // have read the value, because skipValue then drops it.
            if (it.peek() != JsonToken.NAME || !onNameAndNextValue(it.nextName())) {
                it.skipValue()
            }
        }
        it.endObject()
    }
}

fun writerObjectScope(out: JsonWriter, inside: ()->Unit) {
    out.beginObject()
    inside();
    out.endObject()
}
fun writerArrayScope(out: JsonWriter, inside: ()->Unit) {
    out.beginArray()
    inside();
    out.endArray()
}
inline fun JsonToken?.isBeginObject(): Boolean = this == JsonToken.BEGIN_OBJECT

/**
 * A JSON null and a blank string both come back as an empty string.
 */
inline fun JsonReader.nextStringOrEmpty(): String = if (peek() == JsonToken.NULL) { nextNull(); "" } else nextString().ifBlank { "" }
/**
 * Double.MIN_VALUE is the smallest positive double, not the most negative one.
 */
inline fun JsonReader.nextDoubleOrMinValue(): Double = if (peek() == JsonToken.NULL) { nextNull(); Double.MIN_VALUE } else nextDouble()

// Gson with the StyleMapLayers adapter registered
val plainGson: Gson = GsonBuilder().registerTypeAdapter(StyleMapLayers::class.java, StyleMapLayers.Adapter()).create()
