/*
 * Gson helpers that read JsonElement trees without throwing on wrong types, returning null or a
 * default instead. They also give streaming scopes for JsonReader and JsonWriter that open and
 * close an object or array around a callback.
 */
package com.norvezo.reader.db.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.reader.db.model.StyleMapLayers

/**
 * Shared Gson that parses StyleMapLayers with its own adapter and every other type with Gson
 * defaults.
 */
val plainGson: Gson = GsonBuilder()
    .registerTypeAdapter(StyleMapLayers::class.java, StyleMapLayers.Adapter())
    .create()

fun JsonElement?.safeMember(memberName: String): JsonElement? = if (this is JsonObject) this[memberName] else null

fun JsonElement?.safeObject(): JsonObject? = this as? JsonObject
fun JsonElement?.safeArray(): JsonArray? = this as? JsonArray
/**
 * Any primitive is converted, so the number 5 gives "5". safeStringOrNull below accepts only
 * string primitives.
 */
fun JsonElement?.safeString(): String? = this?.let { it as? JsonPrimitive }?.asString
fun JsonElement?.safeStringOrNull(): String? =
    when (this) {
        null -> null
        is JsonNull -> null
        is JsonPrimitive -> if (isString) this.asString else null
        else -> null
    }
fun JsonElement?.safeInt(def: Int): Int = this.safeInteger() ?: def
/**
 * Numeric strings convert too: "12" gives 12, while "abc" throws inside asInt and becomes null.
 */
fun JsonElement?.safeInteger(): Int? = try { (this as? JsonPrimitive)?.asInt?.let { it } } catch (exception: Exception) { null }
/**
 * Unlike safeInteger, only numeric primitives are accepted, so the string "1.5" gives null.
 */
fun JsonElement?.safeDouble(): Double? = this.let { it as? JsonPrimitive }?.let { if (it.isNumber) it.asDouble else null }
fun JsonElement?.safeBoolean(): Boolean? = try { (this as? JsonPrimitive)?.takeIf { it.isBoolean }?.asBoolean?.let { if (it) true else false } } catch (exception: Exception) { null }
fun JsonElement?.safeBoolean(def: Boolean): Boolean = this.safeBoolean() ?: def

/**
 * A callback that returns true must have consumed the value after the name. When it returns false,
 * the value is skipped.
 */
inline fun JsonReader?.jsonObjectScopeSkipUnused(crossinline onNameAndNextValue: (name: String) -> Boolean) {
    if (this == null) return
    beginObject()
    while (hasNext()) {
        val used = if (peek() != JsonToken.NAME) false else onNameAndNextValue(nextName())
        if (!used) skipValue()
    }
    endObject()
}

inline fun JsonReader?.jsonArrayScopeSkipUnused(crossinline onPeekedToken: (peek: JsonToken) -> Boolean) {
    if (this == null) return
    beginArray()
    while (hasNext()) if (!onPeekedToken(peek())) skipValue()
    endArray()
}

inline fun writerObjectScope(out: JsonWriter, crossinline inside: () -> Unit) {
    out.beginObject()
    inside()
    out.endObject()
}

inline fun writerArrayScope(out: JsonWriter, crossinline inside: () -> Unit) {
    out.beginArray()
    inside()
    out.endArray()
}

/**
 * Null and blank strings such as "  " both read as empty.
 */
fun JsonReader.nextStringOrEmpty(): String =
    if (peek() == JsonToken.NULL) { nextNull(); "" } else nextString().let { if (it.isBlank()) "" else it }

/**
 * Null reads as Double.MIN_VALUE, which is the smallest positive double, not the most negative
 * one.
 */
fun JsonReader.nextDoubleOrMinValue(): Double =
    if (peek() == JsonToken.NULL) { nextNull(); Double.MIN_VALUE } else nextDouble()

val JsonToken?.isBeginObject: Boolean get() = this == JsonToken.BEGIN_OBJECT
