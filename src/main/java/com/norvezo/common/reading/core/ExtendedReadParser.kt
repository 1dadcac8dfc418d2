/*
 * Base for parsers that turn a ReadEntity's extended data into an ExtendedRead. parseExtendedData
 * runs the subclass's onParseExtendedData, which can add tags and read the lazily parsed
 * extendedAsJson. build then wraps this parser in an ExtendedRead. The parsed JSON and the FDR
 * lookups by interval are cached per parser instance.
 */
package com.norvezo.common.reading.core

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.ExtendedRead
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser
import com.norvezo.common.reading.itron.radianbasic.ItronLegacyReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Conversion
import java.io.Serializable
import kotlin.math.abs
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

abstract class ExtendedReadParser(@JvmField val route: Route, override val readEntity: ReadEntity, val meterType: MeterType, @JvmField val collectionMethod: CollectionMethod) : Serializable, IExtendedReadParser {
    companion object {
        private val log = LoggerFactory.getLogger(ExtendedReadParser::class.java)
    }

    var jsonObject: JsonObject? = null
    var miuSerialNumber: String? = null

    fun addTag(newTag: String) {
        // Each call parses the tags from the stored string again and writes them back.
        readEntity.tags = Tags(readEntity.tags).putIgnoreErrors(newTag).toString()
    }

    fun addTag(newTag: String, value: String) {
        readEntity.tags = Tags(readEntity.tags).putKeyValueIgnoreErrors(newTag, value).toString()
    }

    abstract fun onParseExtendedData()

    open fun build(): ExtendedRead = ExtendedRead(this)

    override fun parseExtendedData(): ExtendedRead {
        onParseExtendedData()
        return build()
    }

    private val fdrIntervalToObjectMap = HashMap<Int, JsonObject>()

    /**
     * Returns the cached FDR object with the matching interval, building a cache of the
     * interval to objects if the interval is unavailable.
     */
    fun findItronFdrWithInterval(interval: Int, fdrArray: JsonArray): JsonObject? {
        // The cache is keyed only by interval, so once an interval is filled, its cached object is
        // returned whatever array is passed.
        fdrIntervalToObjectMap[interval]?.let { return it }

        for (e in fdrArray) {
            val obj = e.asJsonObject
            // Intervals are compared by absolute value, and putIfAbsent keeps the first object
            // seen for each interval. For example, with intervals [-15, 60, 15], a lookup of 60
            // caches the -15 object as 15, so a later lookup of 15 returns that object, not the
            // third.
            val objInterval = abs(obj["Interval"].asInt)
            if (objInterval == interval) {
                fdrIntervalToObjectMap[interval] = obj
                return obj
            } else {
                // Cache other intervals for later lookups
                fdrIntervalToObjectMap.putIfAbsent(objInterval, obj)
            }
        }

        return null
    }

    override val allCriticalAlarms: Set<String> get() {
        return route.criticalAlarms ?: emptySet()
    }

    override val miuDateTime: DateTime? get() = null

    val extendedAsJson: JsonObject
        get() {
            if (jsonObject == null) {
                // Null extended data parses as an empty object; the cast fails if the stored JSON
                // is not an object.
                val json = if (readEntity.extended == null) "{}" else String(readEntity.extended!!)
                jsonObject = JsonParser.parseString(json) as JsonObject
            }
            return jsonObject ?: JsonObject()
        }

    /**
     * Parses an Itron date string into the route's transponder timezone,
     * or returns the current time if it is empty or cannot be parsed.
     */
    fun parseItronDateDefaultNow(dateString: String): DateTime {
        if (!dateString.isNullOrEmpty()) {
            try {
                // TODO: Should this throw an exception if no transponder timezone has been found?
                val timezone = Conversion.getDateTimeZoneForID(route.transponderTimezone)
                // withZone keeps the parsed instant and changes only the zone it is expressed in;
                // any parse or timezone error is logged, and the current time is returned.
                return Conversion.ISO8601_NO_TZ.parseDateTime(dateString).withZone(timezone)
            } catch (ex: Exception) {
                log.error("Cannot parse date $dateString", ex)
            }
        }

        return DateTime.now()
    }

    override val isItronBaseRead: Boolean
        get() = this is ItronBaseReadParser

    override val isItronLegacyReadParser: Boolean
        get() = this is ItronLegacyReadParser
}
