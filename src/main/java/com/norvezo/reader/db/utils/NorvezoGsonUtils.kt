/*
 * Reads loosely typed JSON through Gson and wraps streaming reads and writes in begin/end pairs.
 * The tree helpers extend a nullable JsonElement and return null or a caller default when the
 * element is missing or of another kind, so callers never cast themselves. The streaming helpers
 * open an array or object, hand each element to a lambda, and close it again. The lambda must
 * consume the value itself and return true, otherwise the helper skips it so the reader stays
 * aligned.
 */
package com.norvezo.reader.db.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

val plainGson = Gson()

fun JsonElement?.safeInteger(): Int? {
    try {
        return if (this is JsonPrimitive) {
            // asInt also parses string primitives: "12" gives 12, "1.5" throws and yields null,
            // while the number 1.5 truncates to 1.
            this.asInt
        } else null
    }
    catch (ex: Exception) {
        return null;
    }
}

fun JsonElement?.safeInt(default: Int): Int = safeInteger() ?: default

fun JsonElement?.safeDouble(): Double? {
    val primitive = this as? JsonPrimitive ?: return null
    // Unlike safeInteger, a numeric string such as "3" yields null here.
    if (!primitive.isNumber)
        return null
    return primitive.asDouble
}
fun JsonElement?.safeBoolean(): Boolean? {
    try {
        // Only real boolean primitives pass, so the string "true" yields null.
        return if (this is JsonPrimitive && this.isBoolean) {
            this.asBoolean
        } else null
    }
    catch (ex: Exception) {
        return null;
    }
}

fun JsonElement?.safeBoolean(default: Boolean): Boolean = safeBoolean() ?: default

@Deprecated("use safeStringOrNull (that doesn't return \"null\")")
fun JsonElement?.safeString(): String? {
    val primitive = this as? JsonPrimitive ?: return null
    return primitive.asString
}

fun JsonElement?.safeStringOrNull(): String? {
    if (this == null) {
        return null;
    }
    if (this !is JsonPrimitive || this.isJsonNull) {
        return null;
    }
    // Numbers and booleans yield null here, whereas safeString returns their text, e.g. "5".
    if (this.isString) {
        return this.asString;

    }
    return null;
}

// Returns null if not JsonObject
fun JsonElement?.safeObject(): JsonObject? = this as? JsonObject

// Returns null if not JsonArray
fun JsonElement?.safeArray(): JsonArray? = this as? JsonArray

// Returns null if not JsonObject or doesn't have member
fun JsonElement?.safeMember(memberName: String): JsonElement? {
    return (this as? JsonObject)?.get(memberName)
}

inline fun jsonArrayScopeSkipUnused(jsonReader: JsonReader?, onPeekedToken: (peekedToken: JsonToken) -> Boolean) {
    if (jsonReader == null)
        return;
    jsonReader.beginArray();
    // Each element is read exactly once, either by the lambda or by skipValue.
    while (jsonReader.hasNext()) {
        val peeked = jsonReader.peek();
        if (!onPeekedToken(peeked)) {
            jsonReader.skipValue();
        }
    }
    jsonReader.endArray();
}

inline fun jsonObjectScopeSkipUnused(jsonReader: JsonReader?, onNameAndNextValue: (name: String) -> Boolean) {
    if (jsonReader == null)
        return;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
        if (jsonReader.peek() != JsonToken.NAME) {
            jsonReader.skipValue(); // shouldn't happen
            continue;
        }
        val readerPropertyName = jsonReader.nextName();
        if (!onNameAndNextValue(readerPropertyName)) {
            jsonReader.skipValue(); // did nothing with (or also syntax incorrect)
        }
    }
    jsonReader.endObject();
}

fun JsonReader.nextStringOrEmpty(): String {
    // A JSON null is consumed and mapped to "", as are blank strings.
    return if (this.peek() == JsonToken.NULL) { this.nextNull(); "" } else this.nextString().ifBlank { "" }
}

fun JsonReader.nextDoubleOrMinValue(): Double {
    // Double.MIN_VALUE is the smallest positive double, not a negative value.
    return if (this.peek() == JsonToken.NULL) { this.nextNull(); Double.MIN_VALUE } else this.nextDouble()
}

val JsonToken?.isBeginObject inline get() = this == JsonToken.BEGIN_OBJECT;

inline fun writerObjectScope(out: JsonWriter, inside: () -> Unit) {
    out.beginObject(); // BEGIN_OBJECT
    // If inside throws, endObject is never called.
    inside();
    out.endObject(); // end BEGIN_OBJECT
}

inline fun writerArrayScope(out: JsonWriter, inside: () -> Unit) {
    out.beginArray(); // BEGIN_ARRAY
    inside();
    out.endArray(); // end BEGIN_ARRAY
}
