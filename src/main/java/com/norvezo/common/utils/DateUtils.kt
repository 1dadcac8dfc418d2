/*
 * Parses and builds Joda date-times for the app. Digit strings are read as epoch milliseconds,
 * while meter timestamps are read in a zone taken from the current Route. Device and GPS times are
 * produced, and nullable LocalTimes are compared. Any parse failure gives null, or the caller's
 * default.
 */
package com.norvezo.common.utils

import android.location.Location
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.Conversion
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

object DateUtils {

    @JvmStatic
    fun parseIsoDateStringOrMillis(dateString: String?): DateTime? {
        if (dateString.isNullOrBlank()) return null

        // A string of digits is read as epoch milliseconds; anything else gets an ISO parse, and a
        // failure there gives null.
        return dateString.toLongOrNull()?.let { DateTime(it) }
            ?: runCatching { Conversion.ISO8601_NO_TZ.parseDateTime(dateString) }.getOrNull()
    }

    @JvmStatic
    fun parseMiuDateTime(dateTimeString: String?, defaultDateTime: DateTime): DateTime {

        // The zone is the transponder's, then the network's if that ID does not resolve, and the
        // device default last.
        var timeZone = Conversion.getDateTimeZoneForID(
            Route.getInstance().transponderTimezone
        ) ?: Conversion.getDateTimeZoneForID(
            Route.getInstance().networkTimezone
        ) ?: DateTimeZone.getDefault()
        return parseDateWithTimeZone(dateTimeString, timeZone) ?: defaultDateTime
    }

    @JvmStatic
    fun nowWithDeviceZone(): DateTime {
        val tz = DateTimeZone.forTimeZone(TimeZone.getDefault())

        return DateTime(tz)
    }

    fun getGPSTimeFromLocation(location: Location?): DateTime? {
        if (location == null) return null

        val locationTimeValue = location.time
        // A time of 0 is treated as no fix and gives null.
        if (locationTimeValue == 0L) return null

        return DateTime(locationTimeValue, DateTimeZone.UTC)
    }

    /**
     * Get the later of [candidate1] and [candidate2], with null treated as being earlier than any non-null value
     */
    fun getLatestTime(candidate1: LocalTime?, candidate2: LocalTime?): LocalTime? {

        // Ties return candidate2, so null with 10:00 gives 10:00, and two nulls give null.
        return when {
            candidate2 != null &&
                    (candidate1 == null || !candidate1.isAfter(candidate2)) -> candidate2
            else -> candidate1
        }
    }

    fun getUTCDeviceTime(): DateTime {
        return DateTime(System.currentTimeMillis(),
            DateTimeZone.UTC) // Do not specify a local timezone
    }

    fun parseDateWithTimeZone(dateString : String?, timeZone : DateTimeZone) : DateTime? {
        dateString ?: return null

        // Any parse exception becomes null, which parseMiuDateTime replaces with its default.
        return try {
            Conversion.ISO8601_NO_TZ.withZone(timeZone).parseDateTime(dateString)
        } catch (e: Exception) {
            null
        }
    }
}
