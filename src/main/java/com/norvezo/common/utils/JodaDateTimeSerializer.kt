/*
 * Gson adapter that writes Joda DateTime values as ISO-8601 strings through the shared
 * Conversion.ISO8601_WITH_Z formatter and parses them back with the same formatter.
 */
package com.norvezo.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime
import java.lang.reflect.Type

object JodaDateTimeSerializer: JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTime? {
        // A missing element or an empty string yields null without reaching the formatter.
        return json?.asString?.takeIf { it.isNotEmpty() }?.let { Conversion.ISO8601_WITH_Z.parseDateTime(it) }
    }

    override fun serialize(
        src: DateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(Conversion.ISO8601_WITH_Z.print(src))
    }

}
