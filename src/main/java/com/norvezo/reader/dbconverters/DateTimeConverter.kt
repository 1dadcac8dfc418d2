/*
 * Room type converter that stores Joda DateTime values as strings using the Conversion.ISO8601
 * formatter and parses them back, trying a second ISO parser when the first rejects the text.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.StringUtils2.nullOrEmpty
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class DateTimeConverter
{
    @TypeConverter
    fun dateTimeToString(value: DateTime?) = value?.let { Conversion.ISO8601.print(it) } ?: ""

    @TypeConverter
    fun stringToDateTime(value: String?) : DateTime? {
        if (nullOrEmpty(value))
            return null
        return try {
            Conversion.ISO8601.parseDateTime(value)
        } catch (e: IllegalArgumentException) {
            // If the fallback parser also fails, any error is swallowed and null is returned.
            try {
                ISODateTimeFormat.dateTime().parseDateTime(value)
            } catch (_: Throwable) { null }
        }
    }
}
