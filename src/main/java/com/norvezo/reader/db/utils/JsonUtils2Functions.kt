package com.norvezo.reader.db.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The JSON helpers of JsonUtilsKt.kt, called with the element as first argument
 * (`JsonUtils2.safeString(element)`), from Kotlin and Java alike.
 */
object JsonUtils2 {
    @JvmStatic val plainGson: Gson get() = com.norvezo.reader.db.utils.plainGson
    @JvmStatic fun safeMember(element: JsonElement?, memberName: String): JsonElement? = element.safeMember(memberName)
    @JvmStatic fun safeObject(element: JsonElement?): JsonObject? = element.safeObject()
    @JvmStatic fun safeArray(element: JsonElement?): JsonArray? = element.safeArray()
    @JvmStatic fun safeString(element: JsonElement?): String? = element.safeString()
    @JvmStatic fun safeStringOrNull(element: JsonElement?): String? = element.safeStringOrNull()
    @JvmStatic fun safeInteger(element: JsonElement?): Int? = element.safeInteger()
    @JvmStatic fun safeInt(element: JsonElement?, default: Int): Int = element.safeInt(default)
    @JvmStatic fun safeDouble(element: JsonElement?): Double? = element.safeDouble()
    @JvmStatic fun safeBoolean(element: JsonElement?): Boolean? = element.safeBoolean()
    @JvmStatic fun safeBoolean(element: JsonElement?, default: Boolean): Boolean = element.safeBoolean(default)
}
