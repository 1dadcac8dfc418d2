/*
 * Turns the IntelisV2Data section of a read's extended JSON into a litre index, alarm flags, an
 * alarm list and a monthly FDR history. The class mostly delegates to companion functions that
 * take the parser and JSON as arguments, so any ExtendedReadParser can reuse them.
 * onParseIntelisV2ExtendedData sets the MIU serial and index, then copies selected alarm names
 * into ReadEntity flags. isAlarmed reads those flags, so it is only meaningful after parsing.
 * Alarms and FDRs are rebuilt from the JSON on every property access.
 */
package com.norvezo.common.reading.itron.intelisV2

import com.google.gson.JsonObject
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.FdrRead
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.Period
import org.slf4j.LoggerFactory

class IntelisV2ReadParser(route: Route, readEntity: ReadEntity, meterType: MeterType, collectionMethod: CollectionMethod) :
    ExtendedReadParser(route, readEntity, meterType, collectionMethod) {

    override val isCriticalAlarmed: Boolean get() {
        return isCriticalAlarmed(route, alarms)
    }

    /**
     * Combines the ReadEntity flags set during parsing with whether any alarm name was decoded.
     */
    override val isAlarmed: Boolean get() {
        return isAlarmed(readEntity, alarms)
    }

    override val isLegacyWakeUpAllWeek: Boolean
        get() = false

    override fun onParseExtendedData() {
        return onParseIntelisV2ExtendedData(this, intelisV2Data, extendedAsJson)
    }

    /**
     * The MIU is the DeviceId stored during parsing; leaks and meterSerial are always null for
     * this meter family.
     */
    override val miu: String?
        get() = miuSerialNumber

    override val leaks: List<Int>?
        get() = null

    override val meterSerial: String?
        get() = null

    override val canResetAlarm: Boolean
        get() = false

    fun getAlarmByName(alarmName: String): Alarm {
        return Companion.getAlarmByName(alarmName)
    }

    override val alarms: List<Alarm>
        get() = getAlarms(intelisV2Data)

    override val fdrs: Fdrs? get() {
        return getIntelisV2Fdrs(this, intelisV2Data, meterType, route)
    }

    /**
     * Returns null when the extended JSON has no IntelisV2Data key, and re-reads extendedAsJson on
     * each access.
     */
    val intelisV2Data: JsonObject?
        get() {
            val json = extendedAsJson
            if (json.has("IntelisV2Data")) {
                return json.getAsJsonObject("IntelisV2Data")
            }
            return null
        }

    companion object {
        val log = LoggerFactory.getLogger(IntelisV2ReadParser::class.java)

        /**
         * An unrecognised name still yields an Alarm built from the raw name, false and
         * UnifiedAlarm.unknown, so no decoded name is dropped.
         */
        fun getAlarmByName(alarmName: String): Alarm {
            val data = IntelisV2Alarms.byName[alarmName]?.alarm
            if (data == null) return Alarm(alarmName, false, UnifiedAlarm.unknown)
            return data
        }

        fun getIntelisV2Fdrs(parser: ExtendedReadParser, intelisV2Data: JsonObject?, meterType: MeterType, route: Route): Fdrs? {
            var result: Fdrs? = null
            try {
                if (intelisV2Data != null && intelisV2Data.has("MeterData") &&
                    intelisV2Data.getAsJsonObject("MeterData").has("FdrIndexes") &&
                    intelisV2Data.getAsJsonObject("MeterData").getAsJsonObject("FdrIndexes").has("FdrValues")
                ) {
                    val readDate = Conversion.getJsonString(intelisV2Data["DateAndTime"])
                    // The newest FDR is dated to the start of the read's month, e.g. a read on 17
                    // March at 09:40 gives 1 March 00:00.
                    var logDate = parser.parseItronDateDefaultNow(readDate).withDayOfMonth(1).withTime(0, 0, 0, 0)
                    val fdrValues = intelisV2Data.getAsJsonObject("MeterData")
                        .getAsJsonObject("FdrIndexes")
                        .getAsJsonArray("FdrValues")

                    result = Fdrs(meterType, Period.months(1))
                    // Intervals 1 to 13 are looked up, but the date steps back only when an FDR is
                    // accepted, so a rejected interval leaves no gap: if interval 2 is invalid on
                    // a March read, interval 3 is dated 1 February.
                    for (i in 1 until 14) {
                        val fdr = parser.findItronFdrWithInterval(i, fdrValues)
                        // Only Valid or Unknown validity is kept; a missing Validity field throws
                        // and is handled by the catch below.
                        if (fdr != null && (fdr["Validity"].asString == "Valid" || fdr["Validity"].asString == "Unknown")) {
                            val value = fdr.getAsJsonObject("Value")
                            val litres = ItronBaseReadParser.valueToLitres(value["Value"].asDouble, value["Unit"].asString, null)
                            result.add(FdrRead(logDate, litres))
                            logDate = logDate.minus(Period.months(1))
                        }
                    }

                    return result
                }
            } catch (e: Exception) {
                // After a failure the method returns whatever result holds: null if Fdrs was never
                // created, otherwise the entries added before the error.
                log.debug("Something went wrong parsing Cyble 5 FDRs", e)
            }

            return result
        }

        fun getAlarms(intelisV2Data: JsonObject?): List<Alarm> {
            // Map keys drop duplicate names, e.g. "LeakAlarm, Tamper, LeakAlarm" gives two alarms;
            // the HashMap's iteration order, not the string's order, sets the list order.
            val alarms = HashMap<String, Boolean>()

            val rawAlarms = Conversion.getJsonString(intelisV2Data?.getAsJsonObject("MeterData"), "Alarms")
            // The literal "None" is treated the same as an empty alarm string.
            if (!rawAlarms.isNullOrEmpty() && rawAlarms != "None") {
                val split = rawAlarms!!.split(",")

                for (alarm in split) {
                    // Trimming lets comma-space separated lists match the alarm names.
                    val name = alarm.trim()
                    alarms[name] = true
                }
            }

            return alarms.keys.map { getAlarmByName(it) }
        }

        fun onParseIntelisV2ExtendedData(parser: ExtendedReadParser, intelisV2Data: JsonObject?, extendedJson: JsonObject) {
            // DeviceId is read before the null check on intelisV2Data, so the MIU serial is set
            // even when that section is absent.
            parser.miuSerialNumber = extendedJson.getAsJsonPrimitive("DeviceId").asString

            var volume: JsonObject? = null
            if (intelisV2Data != null) {
                val meterData = intelisV2Data.getAsJsonObject("MeterData")

                // Always use Volume if it's available
                volume = meterData?.getAsJsonObject("Volume")

                // If volume isn't available, try to get CurrentFlow
                if (volume == null) {
                    volume = Conversion.getJsonElement(meterData, "CurrentFlow", "Value") as JsonObject?
                }

                if (volume != null) {
                    val indexL = ItronBaseReadParser.litreValue(volume)
                    parser.readEntity.indexL = indexL

                    // copy specific alarms to the read
                    val alarms = parser.alarms
                    if (alarms != null) {
                        // Each flag is set from a fixed set of alarm names, and an alarm whose
                        // name is not listed leaves all four flags false.
                        parser.readEntity.detectionalarm = alarms.any { it.name == "DetectionAlarm" }
                        parser.readEntity.tamper = alarms.any { it.name in listOf("Tamper", "MagneticTamperAlarm", "MemorizedRemovalAlarm") }
                        parser.readEntity.leak = alarms.any { it.name in listOf("LeakAlarm", "DailyLeakageAlarm", "MonthlyLeakageAlarm") }
                        parser.readEntity.backflow = alarms.any { it.name in listOf("BackflowAlarm", "DailyBackflowAlarm", "MonthlyBackflowAlarm") }
                    }
                } else {
                    // could not read volume/currentFlow
                    // probably encrypted
                    parser.addTag("wmbus-encrypted-read")
                    // A read with neither Volume nor CurrentFlow is tagged, skipped and given an
                    // index of -1.
                    parser.readEntity.readType = ReadType.Skip

                    // store a negative index
                    parser.readEntity.indexL = -1
                }
            }
        }

        fun isAlarmed(readEntity: ReadEntity, alarms: List<Alarm>): Boolean {
            // release is only read here, since the parsing code in this class never sets it.
            return readEntity.tamper ||
                    readEntity.release ||
                    readEntity.leak ||
                    readEntity.backflow ||
                    alarms.isNotEmpty()
        }

        fun isCriticalAlarmed(route: Route, alarms: List<Alarm>): Boolean {
            // An empty route list counts as no list and falls back to DEFAULT_CRITICAL_ALARMS; a
            // null from criticalAlarms() throws at the !!.
            val criticalAlarms = route.criticalAlarms()!!.ifEmpty { null } ?: ItronBaseReadParser.DEFAULT_CRITICAL_ALARMS

            for (alarm in alarms) {
                // Matching is by exact alarm name, and the first match ends the search.
                if (criticalAlarms.contains(alarm.name)) {
                    return true
                }
            }

            return false
        }
    }
}
