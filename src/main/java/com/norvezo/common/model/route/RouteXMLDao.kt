/*
 * Loads a route XML stream into the database and then post-processes the stored meters into route
 * data. The stream is read by a pull parser that is handed to ProcessSaveRouteXmlToDatabase, which
 * runs inside a single database transaction. amendDbAfterInitialDownload then works in four
 * passes, each paging through the database 100 rows at a time. The passes turn skip-retain meter
 * tags into Skip reads, write a route item per meter while collecting GPS bounds, tags and
 * collection methods, apply read flags from existing reads, and add one route item per group.
 */
package com.norvezo.common.model.route

import android.util.Xml
import com.google.common.base.Stopwatch
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.FastTags
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.IntParser
import app.db.MeterEntity
import app.db.RouteDataEntity
import app.db.RouteItem
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.xmlpull.v1.XmlPullParser

object RouteXMLDao {

    val log: Logger = LoggerFactory.getLogger(RouteXMLDao::class.java)

    const val STATUS_NOK = -1
    const val STATUS_OK = 0

    const val ROUTE_FILE = "route.xml"
    const val ROUTE_FILE_TEMP = "route_temp.xml"
    const val ENCRYPTION_FILE = "encryption.json"
    const val ENCRYPTION_FILE_TEMP = "encryption_temp.xml"

    /**
     * Every paged loop here stops once a page comes back with fewer than 100 rows. For example,
     * 250 rows are fetched as 100, 100 and 50; exactly 200 rows cost one extra, empty query.
     */
    @JvmStatic
    fun amendDbAfterInitialDownload(route: Route) {

        // These lookups are loaded once, before any loop, and then shared by every
        // Meter.newFromMeterEntity call below.
        val locationTypes = route.getLocationTypes()
        val purposes = route.getScheduledRoutePurposes()
        val mids = route.bookmarkedMeterDao.getAllBookmarks()
        val toAddPartialReads = route.partialReadDao.getAllMids()

        //Add skip retains to db
        val stopwatch0 = Stopwatch.createStarted()
        log.debug("[Starting] Checking for skip retains to add to the database")

        var metersFromDb: List<Int>
        var metersFromDbIndex = 0
        val maxNumberOfMetersFromDb = 100
        var numberOfSkipRetainsAddedToDb = 0

        do {
            metersFromDb = route.meterDao.getMetersWithSkipRetainTag(maxNumberOfMetersFromDb, metersFromDbIndex)
            if (metersFromDb.isNotEmpty()) {
                log.debug("Skip retains received from route xml as meter tags, adding skip retain reads to the database now")
                for (mid in metersFromDb) {
                    val meter = route.meterDao.getMeterById(mid)
                    // A meter is skipped when it is missing, when its route item already has any
                    // read type, or when it has no previous skip retain, so only unread meters get
                    // a skip-retain read.
                    if (meter == null || meter.routeItemEntity.hasAnyReadType()) continue
                    if (!meter.hasPreviousSkipRetain()) continue
                    // The counter only grows when insertSkipRetainIntoDb actually inserted a read.
                    if (insertSkipRetainIntoDb(meter, route)) {
                        numberOfSkipRetainsAddedToDb += 1
                    }
                }
            }
            metersFromDbIndex += maxNumberOfMetersFromDb
        } while (metersFromDb.size == maxNumberOfMetersFromDb)

        log.debug("Added skip retains to database: $numberOfSkipRetainsAddedToDb")
        log.debug("[Finished] Checking for skip retains to add to the database ${stopwatch0.elapsed(TimeUnit.MILLISECONDS)}ms. ")

        //Fill GPS bounds, fill Meter tags & fill collection methods
        val stopwatch = Stopwatch.createStarted()
        log.debug("[Starting] Feeding meterflags + keys")
        val gpsBounds = ReaderConfig.GpsBounds()
        val metersTagsAccumulator = FastTags()
        val collectionMethods: MutableSet<CollectionMethod> = LinkedHashSet()

        var latTotal = 0.0f
        var lngTotal = 0.0f
        var pages = 0
        val maxPages = 100
        var meters: List<MeterEntity>
        // Despite its name, maxPages is the page size; the offset is pages * 100.
        do {
            meters = route.meterDao.getMetersPaged(maxPages, pages * maxPages)
            for (meter in meters) {

                //Set RouteDataID and create new routes-names type in route-data
                var routeDataId : Short? = null
                // Each route name maps to a RouteData row id stored as a Short. An unknown name
                // inserts a new "route-names" row, and an id above 32767 throws, which aborts the
                // whole pass.
                if (meter.routeName != null) {
                    routeDataId = route.routeDataDao.getByValue(meter.routeName!!)?.toShort()
                    if (routeDataId == null) {
                        val routeData = RouteDataEntity()
                        routeData.type = "route-names"
                        routeData.value = meter.routeName!!
                        val routeDataIdAsLong = route.routeDataDao.insert(routeData)
                        if(routeDataIdAsLong > Short.MAX_VALUE)
                            throw ArithmeticException("Short overflow, more than 32k rows in RouteData")
                        routeDataId = routeDataIdAsLong.toShort()
                    }
                }

                //Write RouteItem in db
                val routeItem = Meter.newFromMeterEntity(locationTypes, purposes, mids, meter, null, routeDataId)
                routeItem.hasPartialRead = toAddPartialReads.contains(meter.mid)
                // The key returned for methods that need encryption is discarded here; only the
                // call on route.encryptionKeyCache is made.
                if (CollectionMethod.needsEncryptionKey(routeItem.collectionMethod.toInt())) {
                    route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(routeItem.miu, routeItem, false)
                }
                route.routeItemDao.insertOrReplace(routeItem)

                //Calc GPS bounds
                if (meter.latitude != 0f || meter.longitude != 0f) {
                    gpsBounds.count++
                    if (gpsBounds.count == 1 || meter.latitude < gpsBounds.latMin) gpsBounds.latMin = meter.latitude
                    if (gpsBounds.count == 1 || meter.longitude < gpsBounds.lngMin) gpsBounds.lngMin = meter.longitude
                    if (gpsBounds.count == 1 || meter.latitude > gpsBounds.latMax) gpsBounds.latMax = meter.latitude
                    if (gpsBounds.count == 1 || meter.longitude > gpsBounds.lngMax) gpsBounds.lngMax = meter.longitude
                    latTotal += meter.latitude
                    lngTotal += meter.longitude
                }

                //Create set of distinct meter tags
                val mTags = meter.tags
                // Only tag keys are gathered, so the stored value is the union of keys across all
                // meters.
                if (!mTags.isEmpty()) {
                    val mTagsTTags = FastTags(mTags.toString())
                    for (mTag in mTagsTTags.entries) {
                        metersTagsAccumulator.put(mTag.key)
                    }
                }

                //Create set of distinct collection methods
                collectionMethods.add(meter.collectionMethod)
            }
            pages++
        } while (meters.size == maxPages)

        // With no located meters, both averages are 0 rather than a division by zero.
        gpsBounds.latAvg = if (gpsBounds.count == 0) 0.0f else latTotal / gpsBounds.count
        gpsBounds.lngAvg = if (gpsBounds.count == 0) 0.0f else lngTotal / gpsBounds.count
        ReaderConfig.metersGpsBounds = gpsBounds

        //Put set of distinct meter tags
        route.routeDataDao.update("used-meter-tags", metersTagsAccumulator.toString())

        //Put set of distinct collection methods
        route.routeDataDao.update("used-collection-methods", collectionMethods.map { it.code }.toList().joinToString(" "))

        log.debug("[Finished] Feeding meterflags + keys ${stopwatch.elapsed(TimeUnit.MILLISECONDS)}ms. ")

        //Fill flags for already read mids
        val stopwatch2 = Stopwatch.createStarted()
        log.debug("[Starting] Setting readflags on already read meters")

        var reads: List<ReadEntity>
        var readsIndex = 0
        val maxNumberOfReads = 100
        var lastProcessedMid = 0

        // Only the first read of each consecutive run with the same mid is applied. A mid that
        // shows up again after a different mid is applied again. Because lastProcessedMid starts
        // at 0, leading reads with mid 0 are skipped.
        do {
            reads = route.readDao.getNonDeletedReadsByMidAndTimePaged(maxNumberOfReads, readsIndex)
            for (read in reads) {
                val mid = read.mid
                if (mid == null) continue
                if (mid == lastProcessedMid) continue
                route.meterDao.getMeterById(mid)?.let { meter ->
                    val readObj = Read(meter, read)
                    val routeItem = meter.routeItemEntity
                    route.routeItemDao.amendRouteItem(routeItem) { Read.setReadTypeAndFlags(routeItem, readObj, route) }
                }
                // This is recorded even when no meter was found for the mid.
                lastProcessedMid = mid
            }
            readsIndex += maxNumberOfReads
        } while (reads.size == maxNumberOfReads)

        log.debug("[Finished] Setting readflags on already read meters ${stopwatch2.elapsed(TimeUnit.MILLISECONDS)}ms. ")

        //Add a route item per AMR group, placed at the average GPS position of its meters
        val componentMeters = route.unfilteredRouteItems
        val groupIds = route.renviTiaDao.getAllIds()
        groupIds?.use {
            while (it.moveToNext()) {
                val groupId = it.getInt(0)
                val componentItemIds = route.meterDao.getGroupMeterIds(groupId)
                if (componentItemIds.isEmpty()) continue
                // Member ids with no matching item are dropped. If all of them are dropped, the
                // group item falls back to sequence 0, geoSequence 0 and collection method 0.
                val groupMeters = componentItemIds.mapNotNull { componentMeters.getByMid(it) }

                // Members at 0,0 are left out of the average. If none remain, average() is NaN,
                // which gpsToFloat turns into 0.
                val differentPoints = groupMeters.filterNot { it.longitude == 0f && it.latitude == 0f }

                val flag = MeterFlags.isRenviTia.flagValue
                val sequence = groupMeters.minOfOrNull { it.sequence } ?: 0
                val geoSequence = groupMeters.minOfOrNull { it.geoSequence } ?: 0
                val collectionMethod: Short = groupMeters.firstOrNull()?.collectionMethod ?: 0
                val latitude = differentPoints.map { it.latitude }.average().gpsToFloat()
                val longitude = differentPoints.map { it.longitude }.average().gpsToFloat()

                // The item id is the group id, so insertOrReplace overwrites any existing item
                // with that id. The item carries the isRenviTia flag, the smallest member sequence
                // and geoSequence, and the first member's collection method.
                route.routeItemDao.insertOrReplace(
                    RouteItem(groupId, latitude, longitude, sequence, geoSequence, propertySequence = 0, priority = 0, readClassificationPriority = 0, collectionMethod = collectionMethod, meterFlags = flag)
                )
            }
        }
    }

    /**
     * Builds a Skip read from the prevskip-* tags and returns true only if it was inserted. This
     * needs a code tag, at least one positive trouble code and a date that parses.
     */
    private fun insertSkipRetainIntoDb(meter: Meter, route: Route): Boolean {

        val tags = meter.tags
        val skipRetainTimeTag = tags.valueForIgnoringError("prevskip-date")
        val skipRetainCommentTag = tags.valueForIgnoringError("prevskip-freecomment")
        val skipRetainTroubleCodesTag = tags.valueForIgnoringError("prevskip-code")
        if (skipRetainTroubleCodesTag == null) return false

        // For example, "3,x,-2,0,7" parses to 3, -1, -2, 0, 7, because "x" falls back to -1, and
        // the filter keeps only 3 and 7.
        val troubleCodes = skipRetainTroubleCodesTag.let { if (it.contains(',')) it.split(',') else listOf(it) }
            .map { troubleCodeString -> IntParser.parseInt(troubleCodeString, -1) }
            .filter { troubleCode -> troubleCode > 0 }
            .toIntArray()

        var skipRetainTime: DateTime?
        if (skipRetainTimeTag == null) {
            log.debug("Null 'prevskip-date' tag value received")
            skipRetainTime = null
        } else {
            // A date that fails to parse is logged and treated as missing, so no read is written.
            skipRetainTime = try {
                Conversion.NORVEZO_ISO8601.parseDateTime(skipRetainTimeTag)
            } catch (e: Exception) {
                log.error("Error converting skip retain read time from meter tags. Tag value was: $skipRetainTimeTag", e)
                null
            }
        }

        var skipRetain : ReadEntity?
        if (skipRetainTime != null && troubleCodes.isNotEmpty()) {
            val read = ReadEntity()
            read.readType = ReadType.Skip
            read.readDate = skipRetainTime
            read.troubleCodes = troubleCodes
            read.comment = skipRetainCommentTag
            read.tags = "skip_retain"
            read.mid = meter.mid
            read.uploaded = true
            skipRetain = read
        } else {
            skipRetain = null
        }

        return if (skipRetain != null) {
            log.debug("Saving skip retain to db for mid: ${meter.mid}")
            route.readDao.insertSkipRetain(skipRetain, meter, true)
            // This inner return exits the function with true, skipping the outer return.
            return true
        } else {
            log.warn("Skipping the writing of a skip retain to the database after loading route xml, for mid: ${meter.mid}")
            false
        }
    }

    /**
     * Wraps the stream in a buffer and parses it with a null input encoding, which lets the pull
     * parser detect the encoding itself. Closing the buffered wrapper also closes routeStream.
     * Parse errors still propagate after the close.
     */
    @JvmStatic
    fun loadRouteFromStreamToDb(reporter: ProgressReporter, routeStream: InputStream, route: Route) {

        val inputStream = BufferedInputStream(routeStream)
        try {
            val parser = Xml.newPullParser()
            parser.setInput(inputStream, null)
            saveToDb(parser, reporter, route)
        } finally {
            // A failure while closing is only logged
            try {
                inputStream.close()
            } catch (e: IOException) {
                Route.log.error("Closing xml", e)
            }
        }
    }

    /**
     * Maps NaN or infinite values, such as the average of an empty list, to 0 instead of storing
     * them as coordinates.
     */
    fun Double.gpsToFloat() = if (isNaN() || isInfinite()) 0.0f else toFloat()

    /**
     * The parser may be null; it is only passed on to the process, which runs entirely within
     * route.databaseDao.runInTransaction.
     */
    fun saveToDb(parser: XmlPullParser?, reporter: ProgressReporter, route: Route) {
        val process = ProcessSaveRouteXmlToDatabase().also {
            it.parser = parser
            it.reporter = reporter
            it.route = route
        }

        route.databaseDao.runInTransaction { process.run() }
    }
}
