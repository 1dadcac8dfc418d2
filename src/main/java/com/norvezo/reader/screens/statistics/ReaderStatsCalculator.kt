package com.norvezo.reader.screens.statistics

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvezo.common.model.route.Route
import app.db.MeterEntity
import com.norvezo.reader.db.model.ReadType
import app.statistics.chart.Histogram
import app.statistics.chart.ReadStatusSummary
import org.joda.time.DateTime

/**
 * **ReaderStatsCalculator** is responsible for calculating various statistics related to
 * meter readings for a given route, including the status of meter readings (wireless, manual,
 * unread, skipped), histogram data for read statuses, and breakdowns based on schedules and transponders.
 *
 * It processes data such as the most recent read types, read status by date, and the number of unread meters.
 * Additionally, it generates histogram data for visualization and tracks read statistics based on
 * different categories (e.g., by schedule or transponder type).
 *
 * @property route The [Route] object associated with the reader and its data.
 */
class ReaderStatsCalculator(val route: Route) {

    /**
     * **meterCount** stores the total count of active meters in the route.
     * **readHistogram** holds the JSON object containing histogram data for read statuses.
     * **lastReadTypeByMid** holds a mapping of meter IDs (MID) to their most recent [ReadType].
     * **statsReadStatusByDate** holds a mapping of read statuses by date.
     * **readStatus** represents the overall read status for the route.
     * **schedules** list contains unique schedules associated with the meters.
     * **transponders** list contains unique transponder types associated with the meters.
     * **readBySchedule** stores read statistics categorized by schedule.
     * **readByTransponder** stores read statistics categorized by transponder type.
     */
    var meterCount = 0
    var readHistogram: JsonObject? = null
    var lastReadTypeByMid = HashMap<Int, ReadType>()
    var statsReadStatusByDate = HashMap<DateTime, ReadStatusSummary>()
    var readStatus = ReadStatusSummary()

    val schedules = ArrayList<String>()
    val transponders = ArrayList<String>()
    val readBySchedule = HashMap<String, UnknownReadCountsByType>()
    val readByTransponder = HashMap<String, UnknownReadCountsByType>()


    /**
     * **getReaderStats()** triggers the calculation of reader statistics and histogram data.
     * It processes the meter data and computes various read statistics for the route.
     */
    fun getReaderStats() {
        processData()
    }

    /**
     * **processData()** coordinates the process of calculating read status by date, generating the histogram,
     * and calculating unread counts for each transponder type.
     */
    private fun processData() {
        // Order matters: this fills lastReadTypeByMid and statsReadStatusByDate, which the
        // histogram, the unread counts and readStatus all read. Only the third step sets
        // meterCount.
        calculateReadStatusByDate()
        setupHistogram()
        calculateUnreadCountsPerTransponderType()
        readStatus = ReadStatusSummary().apply {
            wireless = lastReadTypeByMid.values.count { it in ReadType.getSelnoTecTypes().toSet() }
            skips = lastReadTypeByMid.values.count { it == ReadType.Skip }
            // Anything neither wireless nor Skip, so the three counts split every meter that has a
            // read.
            manualOrUnknown = lastReadTypeByMid.values.count { it !in (ReadType.getSelnoTecTypes().toSet() ).toMutableSet().apply { add(ReadType.Skip) } }
            // Meters with no read left. Example: 100 meters, 60 wireless, 5 skips and 20 manual
            // give 15 unread.
            unread = meterCount - (wireless + skips + manualOrUnknown)
        }
    }

    /**
     * **calculateReadStatusByDate()** counts reads per day into `statsReadStatusByDate` and records
     * the latest read type of each meter in `lastReadTypeByMid`, ignoring deleted or replaced meters.
     */
    private fun calculateReadStatusByDate() {
        val deletedMeters = route.meterDao.allDeletedOrReplacedMeters.toSet()
        // Starting at 0 and null makes the first read always differ from the reference.
        var refMid = 0
        var refDate: DateTime? = null
        // The first read met per mid becomes its entry in lastReadTypeByMid, so the query's
        // ordering decides which read that is.
        route.databaseDao.runPagedQuery(route.readDao::getNonDeletedReadsByMidAndTimePaged) { read ->
            val readMid = read.mid ?: return@runPagedQuery
            if (readMid !in deletedMeters) {
                // Truncated to midnight so every read of one day shares a map key.
                val readDate = read.readDate.withTime(0,0,0,0)
                // Consecutive reads of the same meter on the same day count once; three
                // back-to-back reads of one meter on one day add one to that date.
                if (readMid != refMid || readDate != refDate) {
                    val readStatusFromDate = statsReadStatusByDate.getOrPut(readDate, { ReadStatusSummary() })
                    readStatusFromDate.incrementReadStatusFromRead(read)
                    if (readMid != refMid) {
                        lastReadTypeByMid[readMid] = read.readType
                    }
                    refMid = readMid
                    refDate = readDate
                }
            }
        }
    }

    /**
     * **setupHistogram()** sets up the histogram data from the `statsReadStatusByDate` map.
     */
    fun setupHistogram() {
        readHistogram = Gson().toJsonTree(Histogram(statsReadStatusByDate).apply { setData() }).asJsonObject
    }

    /**
     * **calculateUnreadCountsPerTransponderType()** calculates and updates unread status counts
     * for each transponder type.
     */
    private fun calculateUnreadCountsPerTransponderType() {
        route.databaseDao.runPagedQuery(route.meterDao::getMetersPaged) { meter ->
            if (meter.deleted == false && meter.replacedByMid <= 0) {
                // Only meters neither deleted nor replaced are counted.
                meterCount++
                val displayName = getDisplayName(meter)
                // The first meter of a schedule creates its counters and appends the name once, so
                // schedules holds unique names in first-seen order.
                val readCounts = readBySchedule[displayName]?: UnknownReadCountsByType().also {
                    readBySchedule[displayName] = it
                    schedules.add(displayName)
                }
                readCounts.incrementUnreadStatusForMeter(meter, lastReadTypeByMid.containsKey(meter.mid))
                // The collection method, not the route, keys the transponder breakdown.
                val routeName = meter.collectionMethod.toString()
                val transponderReadCounts = readByTransponder[routeName] ?: UnknownReadCountsByType().also {
                    readByTransponder[routeName] = it
                    transponders.add(routeName)
                }
                transponderReadCounts.incrementUnreadStatusForMeter(meter, lastReadTypeByMid.containsKey(meter.mid))
                readByTransponder[routeName] = transponderReadCounts
            }
        }
    }

    /**
     * **getDisplayName()** generates a display name for a meter based on its route name.
     * It formats the route name to be used in category labels (e.g., schedule, transponder).
     *
     * @param meterEntity The [MeterEntity] for which the display name is to be generated.
     * @return A formatted string representing the display name of the meter's route.
     */
    private fun getDisplayName(meterEntity: MeterEntity) = (meterEntity.routeName ?: "").replace('-', ' ')

}
