/*
 * Narrows optional JSON elements to primitives or objects and reads values from them, returning
 * null, or a default for ids, when an element is absent or of another kind.
 */
package com.norvezo.domain.utils

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

object JsonUtils {
    /**
     * Only positive integer content counts: "12" gives 12, while "0", "-3" or "abc" give default.
     */
    fun positiveIdOrDefault(element: JsonElement?, default: Int = -1) =
        contentOrNull(element)?.toIntOrNull()?.takeIf { it > 0 } ?: default

    fun booleanOrNull(element: JsonElement?) = jsonPrimitiveOrNull(element)?.booleanOrNull
    fun contentOrNull(element: JsonElement?) = jsonPrimitiveOrNull(element)?.content
    fun intOrNull(element: JsonElement?) = jsonPrimitiveOrNull(element)?.intOrNull
    fun jsonObjectOrNull(element: JsonElement?) = when (element) {
        is JsonObject -> element
        else -> null
    }

    fun jsonPrimitiveOrNull(element: JsonElement?) = when (element) {
        is JsonPrimitive -> element
        else -> null
    }
}
