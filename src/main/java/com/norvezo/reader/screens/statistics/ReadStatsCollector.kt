/*
 * Gathers reading statistics for a route in two paged database passes. getReaderStats first walks
 * the meters, skipping deleted or replaced ids, to count them and tally per-transponder counts. It
 * then builds the histogram, and a second pass records each meter's last read type, from which the
 * summary counts are derived. Callers should read the public fields only after getReaderStats
 * returns, since until then they are empty or zero.
 */
package com.norvezo.reader.screens.statistics

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.screens.statistics.models.Histogram
import com.norvezo.reader.screens.statistics.models.StatsReadStatus
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

internal class ReadStatsCollector(val route: Route) {
    var readHistogram: JsonObject? = null
    var lastReadTypeByMid: HashMap<Int,ReadType> = hashMapOf()
    var statsReadStatusByDate: HashMap<DateTime,StatsReadStatus>   = hashMapOf()
    var readStatus: StatsReadStatus = StatsReadStatus()
    val schedules = arrayListOf<String>()
    val transponders = arrayListOf<String>()
    val readBySchedule = hashMapOf<String, ReadCounts2>()
    val readByTransponder = hashMapOf<String, ReadCounts2>()
    var meterCount = 0

    fun getReaderStats() {
        // A set gives fast membership checks for every row in the first pass.
        val deleted = route.meterDao.getAllDeletedOrReplacedMeters().toSet()

        // Holders written from inside the query callback; firstMeterDate ends with the date from
        // the last row whose read date is non-null.
        val firstMeterDate = Ref.IntRef()
        val schedule = Ref.ObjectRef<String?>()
        route.databaseDao.runPagedQuery(StatsPagedQuery(this, 0)) { meterEntity, meterRead ->
            if (!deleted.contains(meterEntity.id)) {
                meterCount++
                schedule.element = meterEntity.transponderNumber.toString()
                meterRead.readDate?.let { firstMeterDate.element = it }
                // getOrPut adds the key before counting, so a transponder whose meters all have a
                // nonzero deletedDate still appears with zero counts.
                readBySchedule.getOrPut(schedule.element!!) { ReadCounts2() }
                    .apply { incrementUnreadStatusForMeter(meterEntity, meterEntity.deletedDate != 0) }
                readByTransponder.getOrPut(
                    key = meterEntity.transponderNumber.toString(),
                    defaultValue = { ReadCounts2() }
                ).apply {
                    incrementUnreadStatusForMeter(
                        meterEntity,
                        meterEntity.deletedDate != 0
                    )
                }
            }
        }

        setupHistogram()

        // Later rows overwrite earlier ones, so each meter id keeps the type from the last row
        // returned for it.
        route.databaseDao.runPagedQuery(StatsPagedQuery(this, 1)) { meterEntity, meterRead ->
            lastReadTypeByMid[meterEntity.id] = meterRead.type
        }

        // Example: meterCount 10 with last types of 4 wireless, 1 Skip and 2 others gives unread
        // 10 - (4 + 1 + 2) = 3; meters with no row in the second pass count as unread.
        readStatus = StatsReadStatus().apply {
            val wirelessTypes = ReadType.getSelnoTecTypes().toSet()
            val wirelessSkips = wirelessTypes.toMutableSet()
            wirelessSkips.add(ReadType.Skip)
            wireless = lastReadTypeByMid.values.count { it in wirelessTypes }
            skips = lastReadTypeByMid.values.count { it == ReadType.Skip }
            manualOrUnknown = lastReadTypeByMid.values.count { it !in wirelessSkips }
            unread = meterCount -(wireless + skips + manualOrUnknown)
        }
        readStatus = StatsReadStatus().apply {
            val wirelessTypes = ReadType.getSelnoTecTypes().toSet()
            val wirelessSkips = wirelessTypes.toMutableSet()
            wirelessSkips.add(ReadType.Skip)
            wireless = lastReadTypeByMid.values.count { it in wirelessTypes }
            skips = lastReadTypeByMid.values.count { it == ReadType.Skip }
            manualOrUnknown = lastReadTypeByMid.values.count { it !in wirelessSkips }
            unread = meterCount -(wireless + skips + manualOrUnknown)
        }
    }




    fun setupHistogram() {
        val histogram = Histogram(statsReadStatusByDate)
        histogram.setData()
        readHistogram = Gson().toJsonTree(histogram).asJsonObject
    }
}
