/*
 * Turns a Homerider reading's extended JSON into alarms and monthly historical reads. Each time
 * `alarms` or `fdrs` is read, it decodes every entry of the "frames" array with Gson and merges
 * their data bytes into one `HomeRiderMergedFrame`. Nothing is cached, so `isAlarmed` and each
 * `fdrs` call parse all frames again. Serial, MIU and leaks are always null. Critical alarm, alarm
 * reset and legacy wake-up are always false.
 */
package com.norvezo.common.reading.homerider

import com.google.gson.Gson
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.FdrRead
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import org.joda.time.DateTime
import org.joda.time.Period

class HomeriderReadParser(route: Route, readEntity: ReadEntity, meterType: MeterType, collectionMethod: CollectionMethod) : ExtendedReadParser(route, readEntity, meterType, collectionMethod) {


    override val isCriticalAlarmed : Boolean
        get() = false


    override fun onParseExtendedData() { }


    /**
     * Frames are merged in array order into a frame tied to the collection method. If there is no
     * extended JSON or no "frames" array, the merged frame is returned empty.
     */
    private val homeRiderMergedFrames : HomeRiderMergedFrame
        get() {

            val mergedFrame = HomeRiderMergedFrame(collectionMethod)

            extendedAsJson?.getAsJsonArray("frames")?.let { frames ->
                val gson = Gson()
                for (i in 0 until frames.size()) {
                    frames[i].asJsonObject?.let { frame ->
                        frame.getAsJsonObject("frame").let { inner ->
                            gson
                                .fromJson(inner, HomeriderDataFrame::class.java)
                                .mergeDataBytesTo(mergedFrame)
                        }

                    }
                }
            }

            return mergedFrame
        }


    override val meterSerial: String?
        get() = null

    override val miu: String?
        get() = null


    override val canResetAlarm: Boolean get() {
        return false
    }

    override val isLegacyWakeUpAllWeek: Boolean
        get() = false

    override val leaks: List<Int>?
        get() = null


    override val alarms: List<Alarm> get() {

        val alarms = ArrayList<Alarm>()
        val mergedFrames = homeRiderMergedFrames

        // When G2 micro alarm bits are present, only they are used. The G1 and G2 macro fields are
        // checked, both of them, only when micro bits are absent. For example, a micro entry whose
        // bitValue is set in `bitStatus` adds that entry's alarm.
        mergedFrames.g2MicroAlarms?.let { bitStatus ->
            for (macroAlarm in G2MicroAlarm.entries) {
                if (bitStatus and macroAlarm.bitValue != 0L) {
                    alarms.add(macroAlarm.toAlarm())
                }
            }
        } ?: run {
            mergedFrames.g1Alarms?.let { bitStatus ->
                for (macroAlarm in G1Alarm.entries) {
                    if (bitStatus and G1Alarm.fromKey(macroAlarm) != 0) {
                        alarms.add(macroAlarm.toAlarm())
                    }
                }
            }
            mergedFrames.g2MacroAlarms?.let { bitStatus ->
                for (macroAlarm in G2MacroAlarm.entries) {
                    if (bitStatus and G2MacroAlarm.fromKey(macroAlarm) != 0) {
                        alarms.add(macroAlarm.toAlarm())
                    }
                }
            }
        }

        return alarms

    }


    override val isAlarmed: Boolean
        get() {

            // Builds the full alarm list, re-parsing every frame just to test whether it is empty.
            return alarms.count() > 0

        }


    override val fdrs: Fdrs
        get() {

            val fdrs = Fdrs(meterType, Period.months(1))
            val mergedFrames = homeRiderMergedFrames

            val meterKeyByte = mergedFrames.meterKey
            val year1 = mergedFrames.monthly1
            val year2 = mergedFrames.monthly2

            // If the meter key or either block of monthly values is missing, an empty `Fdrs` is
            // returned.
            if(meterKeyByte == null || year1 == null || year2 == null) {
                return fdrs
            }

            val meterKey = HomeriderMeterKey.fromCollectionMethod(
                collectionMethod = collectionMethod,
                value = meterKeyByte
            )

            // Each monthly value is one month older than the previous, starting at the current month
            var date = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay()

            // `year1` values come first, so each entry of `year1` then `year2` steps one month
            // further back from the current month.
            val months = year1 + year2

            months.forEach { month ->

                if (month > 0) {

                    // Pulses become litres through the key chosen from the collection method and
                    // the meter key byte.
                    val litreValue = meterKey!!.pulseToLitres(
                        pulses = month.toLong()
                    )
                    val read = FdrRead(date, litreValue)
                    fdrs.add(read)

                }
                date = date.minusMonths(1)

            }

            return fdrs
        }

}
